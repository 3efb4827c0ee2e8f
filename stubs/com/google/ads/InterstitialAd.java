// Stand-in for the Google AdMob SDK's interstitial (base of com.google.ads.a.c): there is never an ad, so every load fails.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
	private AdListener listener;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Fails at once; AdMob answers after a network fetch.
	 */
	public void loadAd(AdRequest request) {
		if (listener != null) {
			listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
		}
	}

	/** Shows the loaded ad. */
	public void show() {
	}
}
