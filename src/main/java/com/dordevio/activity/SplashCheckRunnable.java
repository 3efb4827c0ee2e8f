/*
 * Decides at startup whether to show a splash ad: it is shown only when the ad is ready and the
 * remote splashSwitcher parameter is exactly "true", otherwise the main screen starts at once.
 */
package com.dordevio.activity;

import com.dordevio.R;
import com.umeng.analytics.MobclickAgent;

class SplashCheckRunnable implements Runnable {
	final LoadingActivity activity;

	SplashCheckRunnable(LoadingActivity loadingActivity) {
		activity = loadingActivity;
	}

	@Override
	public void run() {
		String splashSwitcher = MobclickAgent.getConfigParams(activity,
				"splashSwitcher");
		// The constant-first equals treats a null or missing config value as false.
		if (activity.splashAd.isSplashAdReady()
				&& "true".equals(splashSwitcher)) {
			activity.splashAd
					.splash(activity, activity.findViewById(R.id.ad_root));
		} else {
			activity.startMain();
		}
	}
}
