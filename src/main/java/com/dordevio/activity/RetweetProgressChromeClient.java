/*
 * Copies a WebView's page-load progress into WeiboDetailActivity's retweetProgressBar, so the bar
 * is visible while a page loads and gone once loading completes.
 */
package com.dordevio.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class RetweetProgressChromeClient extends WebChromeClient{
	
	final WeiboDetailActivity activity;
	
	RetweetProgressChromeClient(WeiboDetailActivity activity){
		this.activity=activity;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		// The value is set before the visibility check, so the bar is already full when it is
		// hidden at 100.
		activity.retweetProgressBar.setProgress(progress);
		// Progress runs 0–100. The bar hides only at exactly 100 and shows again on any lower
		// value.
		if (progress != 100) {
			activity.retweetProgressBar.setVisibility(View.VISIBLE);
		} else {
			activity.retweetProgressBar.setVisibility(View.GONE);
		}
	}
}
