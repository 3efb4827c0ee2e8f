/*
 * Forwards Domob interstitial events to DomobAdapter. Readiness, dismissal and failure become
 * sendReadyed, sendCloseed and sendResult(false, ...), and a click is counted on the interstitial
 * core that the adapter holds. The presentation, leave-application and landing-page callbacks only
 * log.
 */
package com.ixvera.kanshu.adp.sdk;

import android.util.Log;

import cn.domob.android.ads.DomobAdManager;
import cn.domob.android.ads.DomobInterstitialAd;
import cn.domob.android.ads.DomobInterstitialAdListener;

import com.ixvera.kanshu.itl.KanshuInterstitialCore;
import com.ixvera.kanshu.util.L;

import java.lang.ref.WeakReference;

class DomobInterstitialListener implements DomobInterstitialAdListener{
	final DomobAdapter adapter;
	DomobInterstitialListener(DomobAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onInterstitialAdClicked(DomobInterstitialAd arg0) {
		Log.i("AdsMOGO SDK", "DomobSDK onInterstitialAdClicked");
		// 计点击
		WeakReference<KanshuInterstitialCore> reference = adapter.getKanshuInterstitialCore();
		// The core is held weakly and may already be gone, in which case the click is not counted.
		if(reference!=null){
			KanshuInterstitialCore core = reference.get();
			if(core!=null){
				core.countClick(adapter.getRation());
			}
		}
	}
	@Override
	public void onInterstitialAdDismiss() {
		Log.i("AdsMOGO SDK", "DomobSDK onInterstitialAdDismiss");
		adapter.sendCloseed();
	}
	@Override
	public void onInterstitialAdFailed(DomobAdManager.ErrorCode errorCode) {
		L.d("AdsMOGO SDK", "Domob InterstitialAd Failed :" + errorCode);
		// Once the activity is finishing, the failure is logged but not reported.
		if (!adapter.activity.isFinishing()) {
			adapter.sendResult(false, adapter.adView);
		}
	}
	@Override
	public void onInterstitialAdLeaveApplication() {
		Log.i("AdsMOGO SDK", "DomobSDK onInterstitialAdLeaveApplication");
	}
	
	
	@Override
	public void onInterstitialAdPresent() {
		Log.i("AdsMOGO SDK", "DomobSDK onInterstitialAdPresent");
	}
	
	
	@Override
	public void onInterstitialAdReady() {
		// Readiness is reported only when both the interstitial object and the activity are set;
		// otherwise it is logged as an error and dropped.
		if (adapter.intAD != null && adapter.activity != null) {
            adapter.sendReadyed();
        } else {
            L.e("AdsMOGO SDK", "intAD or activity is null");
        }
	}
	@Override
	public void onLandingPageClose() {
		Log.i("AdsMOGO SDK", "DomobSDK onLandingPageClose");
	}

	@Override
	public void onLandingPageOpen() {
		Log.i("AdsMOGO SDK", "DomobSDK onLandingPageOpen");
	}
}
