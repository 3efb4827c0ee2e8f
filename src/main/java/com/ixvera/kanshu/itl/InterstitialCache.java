/*
 * Singleton access point whose one static HashMap is handed out directly; callers put and remove
 * entries themselves, and the map has no locking.
 */
package com.ixvera.kanshu.itl;

import java.util.HashMap;

/** Interstitials on show, keyed by their send count. */
public class InterstitialCache {
	private static final InterstitialCache INSTANCE = new InterstitialCache();
	private static final HashMap<String, Object> interstitialMap = new HashMap<String, Object>();

	public static InterstitialCache getInstance() {
		return INSTANCE;
	}

	public static HashMap<String, Object> getInterstitialMap() {
		return interstitialMap;
	}
}
