/*
 * Logs a readBook analytics event with the book name. It then calls prepareReading,
 * startBackgroundTask and showSpotAd on the activity, in that order.
 */
package com.dordevio.activity;

import com.umeng.analytics.MobclickAgent;

class ReadBookStatsTask implements Runnable {

	final ReadBookActivity activity;

	ReadBookStatsTask(ReadBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MobclickAgent.onEvent(activity, "readBook", activity.bookName);
		activity.prepareReading();
		activity.startBackgroundTask();
		activity.showSpotAd();
	}
}
