/*
 * Close button handler: clearing canPlay ends PlaybackThread's loop, then the interstitial
 * activity finishes.
 */
package com.ixvera.kanshu.av;

import android.view.View;

/** The close button ends the video interstitial. */
class CloseButtonClickListener implements View.OnClickListener {
	final KanshuInterstitialActivity activity;

	CloseButtonClickListener(KanshuInterstitialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.canPlay = false;
		activity.finish();
	}
}
