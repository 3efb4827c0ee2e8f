/*
 * Relays MobiSage splash events to MobiSageSplashAdapter. Show and error become sendResult(true)
 * and sendResult(false), close becomes sendPlayEnd, and a click is counted on the adapter's splash
 * core.
 */
package com.ixvera.kanshu.adp.sdk;

import com.ixvera.kanshu.util.L;
import com.mobisage.android.MobiSageAdSplashListener;

class MobiSageSplashListener implements MobiSageAdSplashListener{
	final MobiSageSplashAdapter adapter;

	MobiSageSplashListener(MobiSageSplashAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onMobiSageSplashClick() {
		L.d("AdsMOGO SDK", "mobisage splash onMobiSageSplashClick");
		if(adapter.core!=null){
			// Nulling core after counting means a splash is counted as clicked at most once.
			adapter.core.countClick(adapter.getRation());
			adapter.core = null;
		}
	}

	@Override
	public void onMobiSageSplashClose() {
		L.d("AdsMOGO SDK", "mobisage splash onMobiSageSplashClose");
		adapter.sendPlayEnd();
	}

	@Override
	public void onMobiSageSplashError() {
		L.e("AdsMOGO SDK", "mobisage splash onMobiSageSplashError");
		adapter.sendResult(false);
	}

	@Override
	public void onMobiSageSplashShow() {
		L.d("AdsMOGO SDK", "mobisage splash onMobiSageSplashShow");
		adapter.sendResult(true);
	}
}
