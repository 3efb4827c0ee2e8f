package com.google.ads.a;

import android.app.Activity;

import com.google.ads.InterstitialAd;

/**
 * Passes the activity and ad unit id unchanged to the InterstitialAd constructor.
 */
public class c extends InterstitialAd {
	public c(Activity activity, String adUnitId) {
		super(activity, adUnitId );
	}
}
