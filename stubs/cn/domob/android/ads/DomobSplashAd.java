// Stand-in for the Domob ads SDK's splash ad: there is never an ad, so it is never ready.
package cn.domob.android.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class DomobSplashAd {
	public enum DomobSplashMode {
		DomobSplashModeFullScreen
	}

	private DomobSplashAdListener listener;

	public DomobSplashAd(Activity activity, String publisherId, String placementId, DomobSplashMode mode) {
	}

	public void setSplashAdListener(DomobSplashAdListener listener) {
		this.listener = listener;
	}

	public boolean isSplashAdReady() {
		return false;
	}

	public void splash(Context context, View root) {
		if (listener != null) {
			listener.onSplashLoadFailed();
		}
	}
}
