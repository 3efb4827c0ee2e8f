// Stand-in for an obfuscated Google AdMob SDK base class (com.google.ads.a.a extends it): holds nothing.
package com.google.ads;

import android.app.Activity;

public class e {
	protected e(Activity activity, AdSize size, String adUnitId) {
	}
}
