/*
 * Mirrors page-load progress in the detail screen's picture progress bar, showing the bar while
 * loading and hiding it at 100.
 */
package com.dordevio.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DetailProgressChromeClient extends WebChromeClient {
	
	final WeiboDetailActivity activity;
	
	DetailProgressChromeClient(WeiboDetailActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onProgressChanged(WebView view, int progress) {
		activity.pictureProgressBar.setProgress(progress);
		// Only exactly 100 hides the bar; any lower value, including a fresh 0 when a new load
		// starts, shows it again.
		if (progress != 100) {
			activity.pictureProgressBar.setVisibility(View.VISIBLE);
		} else {
			activity.pictureProgressBar.setVisibility(View.GONE);
		}
	}
}
