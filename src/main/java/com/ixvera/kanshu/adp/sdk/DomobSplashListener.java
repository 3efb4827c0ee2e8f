/*
 * Maps Domob splash callbacks onto DomobSplashAdapter. Presentation reports success, a load
 * failure reports failure, and dismissal calls playEnd on the adapter's core listener.
 */
package com.ixvera.kanshu.adp.sdk;

import cn.domob.android.ads.DomobSplashAdListener;

import com.ixvera.kanshu.util.L;

class DomobSplashListener implements DomobSplashAdListener{
	final DomobSplashAdapter adapter;
	
	DomobSplashListener(DomobSplashAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onSplashDismiss() {
		L.d("AdsMOGO SDK", "domob splash onSplashDismiss");
		// Clearing the listener after playEnd makes a second dismiss call do nothing.
		if(adapter.adsMogoCoreListener != null){
			adapter.adsMogoCoreListener.playEnd();
			adapter.adsMogoCoreListener = null;
		}
	}

	@Override
	public void onSplashLoadFailed() {
		L.e("AdsMOGO SDK", "domob splash onSplashLoadFailed");
		adapter.sendResult(false);
	}

	@Override
	public void onSplashPresent() {
		L.d("AdsMOGO SDK", "domob splash onSplashPresent");
		adapter.sendResult(true);
	}
}
