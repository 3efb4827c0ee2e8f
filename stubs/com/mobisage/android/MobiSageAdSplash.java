// Stand-in for the MobiSage ads SDK's splash: there is never an ad, so its listener hears an error.
package com.mobisage.android;

import android.app.Activity;
import android.view.ViewGroup;

public class MobiSageAdSplash {
	public MobiSageAdSplash(Activity activity, ViewGroup root, byte mode) {
	}

	public void setMobiSageAdSplashListener(MobiSageAdSplashListener listener) {
		if (listener != null) {
			listener.onMobiSageSplashError();
		}
	}

	public void destoryAdView() {
	}
}
