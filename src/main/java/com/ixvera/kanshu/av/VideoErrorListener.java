/*
 * Logs the player's error codes, clears canPlay so the countdown stops, and finishes the activity.
 */
package com.ixvera.kanshu.av;

import android.media.MediaPlayer;

import com.ixvera.kanshu.util.L;

/** A video that cannot play closes the interstitial. */
class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final KanshuInterstitialActivity activity;

	VideoErrorListener(KanshuInterstitialActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		L.e("AdsMOGO SDK", "video error " + what + "/" + extra);
		activity.canPlay = false;
		activity.finish();
		// Returning true marks the error as handled, so the player does not also call its
		// completion listener.
		return true;
	}
}
