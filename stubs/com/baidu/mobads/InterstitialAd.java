// Stand-in for the Baidu mobads SDK's interstitial: there is never an ad, so every load fails.
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd {
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String adPlaceId) {
	}

	public void setListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		if (listener != null) {
			listener.onAdFailed("no ad");
		}
	}

	public void showAd(Activity activity) {
	}
}
