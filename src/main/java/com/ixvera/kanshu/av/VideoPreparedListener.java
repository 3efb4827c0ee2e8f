/*
 * Calls the activity's startPlayback once the player reports the video prepared, so playback never
 * begins before preparation ends.
 */
package com.ixvera.kanshu.av;

import android.media.MediaPlayer;

/** Starts playing once the video is ready. */
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final KanshuInterstitialActivity activity;

	VideoPreparedListener(KanshuInterstitialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		activity.startPlayback();
	}
}
