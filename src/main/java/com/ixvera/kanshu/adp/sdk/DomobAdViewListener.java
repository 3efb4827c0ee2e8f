/*
 * Forwards Domob banner view events to DomobAdapter. A returned ad reports success and a failed ad
 * reports failure, each with the adapter's current adView and only while the adapter's activity is
 * not finishing. The remaining callbacks only log or do nothing.
 */
package com.ixvera.kanshu.adp.sdk;

import android.content.Context;

import cn.domob.android.ads.DomobAdEventListener;
import cn.domob.android.ads.DomobAdManager.ErrorCode;
import cn.domob.android.ads.DomobAdView;

import com.ixvera.kanshu.util.L;

class DomobAdViewListener implements DomobAdEventListener{
	final DomobAdapter adapter;
	
	
	DomobAdViewListener(DomobAdapter adapter) {
		this.adapter = adapter;
	}


	@Override
	public void onDomobAdClicked(DomobAdView arg0) {
	}

	@Override
	public void onDomobAdFailed(DomobAdView arg0, ErrorCode arg1) {
		L.d("AdsMOGO SDK", "Domob Failed");
		// The result goes out before adView is cleared so that it carries the failed view. adView
		// is cleared even when the activity is finishing, so after any failure it is null.
		if(!adapter.activity.isFinishing()){
			adapter.sendResult(false,adapter.adView);
		}
		adapter.adView = null;
	}

	@Override
	public void onDomobAdOverlayDismissed(DomobAdView arg0) {
		L.d("AdsMOGO SDK", "Domob onDomobAdOverlayDismissed");
	}

	@Override
	public void onDomobAdOverlayPresented(DomobAdView arg0) {
		L.d("AdsMOGO SDK", "Domob onDomobAdOverlayPresented");
	}

	@Override
	public Context onDomobAdRequiresCurrentContext() {
		return null;
	}

	@Override
	public void onDomobAdReturned(DomobAdView arg0) {
		L.d("AdsMOGO SDK", "Domob Success");
		if(!adapter.activity.isFinishing()){
			adapter.sendResult(true,adapter.adView);
		}
	}

	@Override
	public void onDomobLeaveApplication(DomobAdView arg0) {
		L.d("AdsMOGO SDK", "Domob onDomobLeaveApplication");
	}
}
