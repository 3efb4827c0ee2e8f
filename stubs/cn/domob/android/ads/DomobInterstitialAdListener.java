// Stand-in for the Domob ads SDK's interstitial listener.
package cn.domob.android.ads;

public interface DomobInterstitialAdListener {
	void onInterstitialAdClicked(DomobInterstitialAd ad);

	void onInterstitialAdDismiss();

	void onInterstitialAdFailed(DomobAdManager.ErrorCode code);

	void onInterstitialAdLeaveApplication();

	void onInterstitialAdPresent();

	void onInterstitialAdReady();

	void onLandingPageClose();

	void onLandingPageOpen();
}
