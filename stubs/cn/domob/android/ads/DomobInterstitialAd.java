// Stand-in for the Domob ads SDK's interstitial: there is never an ad, so every load fails.
package cn.domob.android.ads;

import android.app.Activity;

public class DomobInterstitialAd {
	private DomobInterstitialAdListener listener;

	public DomobInterstitialAd(Activity activity, String publisherId, String placementId, String size) {
	}

	public void setInterstitialAdListener(DomobInterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadInterstitialAd() {
		if (listener != null) {
			listener.onInterstitialAdFailed(DomobAdManager.ErrorCode.NO_FILL);
		}
	}

	public void showInterstitialAd(Activity activity) {
	}
}
