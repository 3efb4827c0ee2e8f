/*
 * Daemon thread that posts a CountdownRunnable to the activity's handler each second until canPlay
 * is cleared, the activity finishes or the thread is interrupted.
 */
package com.ixvera.kanshu.av;

/** While the video plays, has the overlay show the seconds left, once a second. */
class PlaybackThread extends Thread {
	final KanshuInterstitialActivity activity;

	PlaybackThread(KanshuInterstitialActivity activity) {
		this.activity = activity;
		setDaemon(true);
	}

	@Override
	public void run() {
		while (activity.canPlay && !activity.isFinishing()) {
			activity.handler.post(new CountdownRunnable(activity));
			try {
				sleep(1000);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
