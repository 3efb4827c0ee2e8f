/*
 * When playback completes, clears canPlay so the countdown thread stops, then finishes the
 * interstitial activity.
 */
package com.ixvera.kanshu.av;

import android.media.MediaPlayer;

/** The interstitial closes when its video has played through. */
class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final KanshuInterstitialActivity activity;

	VideoCompletionListener(KanshuInterstitialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.canPlay = false;
		activity.finish();
	}
}
