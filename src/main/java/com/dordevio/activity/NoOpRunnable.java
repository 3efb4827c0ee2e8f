/*
 * Keeps a NewWeiboActivity reference and does nothing when run.
 */
package com.dordevio.activity;

class NoOpRunnable implements Runnable {

	NoOpRunnable(NewWeiboActivity newweiboactivity) {
		activity = newweiboactivity;
	}

	public void run() {

	}

	final NewWeiboActivity activity;
}
