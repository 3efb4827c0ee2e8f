/*
 * Adds ready and closed callbacks to KanshuCore, each passing a short text to the inherited record
 * method.
 */
package com.ixvera.kanshu.itl;

import com.ixvera.kanshu.controller.KanshuCore;

/** Interstitial core: also hears when an ad is ready and when it was closed. */
public class KanshuInterstitialCore extends KanshuCore {
	public void onReadyed(String rationName) {
		record("ready " + rationName);
	}

	public void onInterstitialCloseed() {
		record("closed");
	}
}
