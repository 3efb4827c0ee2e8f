/*
 * Start screen: shows the loading layout without a title bar, sets up a full-screen splash ad with
 * SplashAdListener, and after 1500 ms runs SplashCheckRunnable; startMain is the exit to
 * HomeActivity.
 */
package com.dordevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.dordevio.R;

import cn.domob.android.ads.DomobSplashAd;

/**
 * 启动页: waits a moment, shows the splash ad when there is one, then goes on to the shelf.
 */
public class LoadingActivity extends Activity {
	DomobSplashAd splashAd;
	final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or requestWindowFeature throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.loading);
		splashAd = new DomobSplashAd(this, "", "", DomobSplashAd.DomobSplashMode.DomobSplashModeFullScreen);
		splashAd.setSplashAdListener(new SplashAdListener(this));
		// The delay is in milliseconds.
		handler.postDelayed(new SplashCheckRunnable(this), 1500);
	}

	void startMain() {
		startActivity(new Intent(this, HomeActivity.class));
		// finish removes this screen, so back from the shelf does not return to it.
		finish();
	}
}
