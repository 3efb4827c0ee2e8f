/*
 * Runnable posted by BaiduInterstitialListener when an ad is clicked. It resolves the adapter's
 * weak reference to the interstitial core and counts a click for the adapter's ration, but only if
 * both the reference and the core still exist.
 */
package com.ixvera.kanshu.adp.sdk;

import com.ixvera.kanshu.itl.KanshuInterstitialCore;

class BaiduClickRunnable implements Runnable {
	final BaiduInterstitialListener listener;
	BaiduClickRunnable(BaiduInterstitialListener listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		if(listener.adapter.adsMogoInterstitialCoreReference!=null){
			KanshuInterstitialCore core = listener.adapter.adsMogoInterstitialCoreReference.get();
        	if(core!=null){
        		core.countClick(listener.adapter.getRation());
        	}
		}
	}
}
