package com.google.ads.a;

import android.app.Activity;

import com.google.ads.h;

/**
 * Passes the activity and ad unit id unchanged to the h constructor.
 */
public class c extends h {
	public c(Activity activity, String adUnitId) {
		super(activity, adUnitId );
	}
}
