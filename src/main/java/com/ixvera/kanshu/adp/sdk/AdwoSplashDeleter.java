/*
 * Runnable that, when run, logs and then passes the fixed file /sdcard/adwo/entryad to the
 * adapter's DeleteFile method.
 */
package com.ixvera.kanshu.adp.sdk;

import com.ixvera.kanshu.util.L;

import java.io.File;

class AdwoSplashDeleter implements Runnable{
	final AdwoSplashAdapter adapter;
	AdwoSplashDeleter(AdwoSplashAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void run() {
		L.d("AdsMOGO SDK", "delete  adwo splash  ad");
		adapter.DeleteFile(new File(
				"/sdcard/adwo/entryad"));
	}
}
