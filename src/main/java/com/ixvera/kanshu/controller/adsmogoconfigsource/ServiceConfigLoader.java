/*
 * Config loader whose load always returns null after an info log; the constructor ignores both of
 * its arguments.
 */
package com.ixvera.kanshu.controller.adsmogoconfigsource;

import com.ixvera.kanshu.itl.KanshuConfigInterface;
import com.ixvera.kanshu.util.AdsLog;

/** Stand-in for the mediation server's config request: the server is not rebuilt, so no config comes. */
public class ServiceConfigLoader {
	public ServiceConfigLoader(KanshuConfigInterface configInterface, String timestamp) {
	}

	public KanshuConfigData load() {
		AdsLog.i("AdsMOGO SDK", "no config service");
		return null;
	}
}
