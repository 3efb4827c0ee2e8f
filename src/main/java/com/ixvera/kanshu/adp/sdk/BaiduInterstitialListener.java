/*
 * Receives Baidu interstitial callbacks and forwards them to BaiduJsonAdapter. Click and ready
 * events are posted through the adapter's handler as BaiduClickRunnable and BaiduReadyRunnable, so
 * that work runs on the handler's thread. Dismissal and failure call the adapter directly on the
 * thread that delivers the callback.
 */
package com.ixvera.kanshu.adp.sdk;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.ixvera.kanshu.util.L;

class BaiduInterstitialListener implements InterstitialAdListener{
	final BaiduJsonAdapter adapter;
	BaiduInterstitialListener(BaiduJsonAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onAdClick(InterstitialAd ad) {
		L.i("AdsMOGO SDK", "baidu InterstitialAd onAdClick");
		// With no handler the click is dropped and never counted.
		if(adapter.handler!=null){
			adapter.handler.post(new BaiduClickRunnable(this));
		}
		
	}

	@Override
	public void onAdDismissed() {
		L.i("AdsMOGO SDK", "baidu InterstitialAd onAdDismissed");
		adapter.sendCloseed();
	}

	@Override
	public void onAdFailed(String arg0) {
		L.e("AdsMOGO SDK", "baidu InterstitialAd onAdFailed :" + arg0);
		adapter.sendResult(false, null);
	}

	@Override
	public void onAdPresent() {
		L.i("AdsMOGO SDK", "baidu InterstitialAd onAdPresent");
	}

	@Override
	public void onAdReady() {
		L.i("AdsMOGO SDK", "baidu InterstitialAd onAdReady");
		// Without a handler, sendReadyed is never called for this ad.
		if(adapter.handler!=null){
			adapter.handler.post(new BaiduReadyRunnable(this));
		}
	}
}
