/*
 * Splash ad callbacks for LoadingActivity: only dismissal moves on to the main screen through
 * startMain; load failure and presentation are only logged.
 */
package com.dordevio.activity;

import android.util.Log;

import cn.domob.android.ads.DomobSplashAdListener;

class SplashAdListener implements DomobSplashAdListener {
	final LoadingActivity activity;

	SplashAdListener(LoadingActivity activity) {
		this.activity = activity;
	}

	public void onSplashDismiss() {
		Log.i("DomobSDKDemo", "onSplashClosed");
		activity.startMain();
	}

	public void onSplashLoadFailed() {
		Log.i("DomobSDKDemo", "onSplashLoadFailed");
	}

	public void onSplashPresent() {
		Log.i("DomobSDKDemo", "onSplashStart");
	}
}
