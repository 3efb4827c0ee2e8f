/*
 * Toggles pause and play on each finger lift, but only once playbackStarted is set; paused records
 * the state so the next lift reverses it.
 */
package com.ixvera.kanshu.av;

import android.view.MotionEvent;
import android.view.View;

/** A tap on the playing video pauses it; the next tap plays on. */
class VideoTouchListener implements View.OnTouchListener {
	final KanshuInterstitialActivity activity;

	VideoTouchListener(KanshuInterstitialActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && activity.playbackStarted) {
			if (activity.paused) {
				activity.videoView.start();
			} else {
				activity.videoView.pause();
			}
			activity.paused = !activity.paused;
		}
		// Returns true to consume every touch, including the ignored down and move events.
		return true;
	}
}
