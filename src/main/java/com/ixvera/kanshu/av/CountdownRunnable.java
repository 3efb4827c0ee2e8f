/*
 * Runs on the UI thread and writes whole seconds left, e.g. a 30000 ms duration at position 12500
 * ms gives 17; it never shows less than 0.
 */
package com.ixvera.kanshu.av;

/** Shows the seconds of video left in the overlay. */
class CountdownRunnable implements Runnable {
	final KanshuInterstitialActivity activity;

	CountdownRunnable(KanshuInterstitialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		int left = (activity.videoView.getDuration() - activity.videoView.getCurrentPosition()) / 1000;
		activity.overlayText.setText(String.valueOf(Math.max(left, 0)));
	}
}
