/*
 * Holds one ad slot's fixed request values and the list of configs received for it.
 */
package com.ixvera.kanshu.controller.adsmogoconfigsource;

import android.view.ViewGroup;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What one ad slot asks for (app id, ad type, country, the view a splash shows in) and the configs
 * it got. configCache keeps configs across slots, keyed appid + adType + countryCode.
 */
public class KanshuConfigCenter {
	/**
	 * Static and concurrent, so it is shared by every center and sources on several threads can
	 * put and get without locking; entries stay until removed.
	 */
	public static Map<String, KanshuConfigData> configCache = new ConcurrentHashMap<String, KanshuConfigData>();

	/**
	 * Belongs to this center only, unlike configCache; sources add to it.
	 */
	public KanshuConfigDataList adsMogoConfigDataList = new KanshuConfigDataList();
	private final String appid;
	private final int adType;
	private final String countryCode;
	private final ViewGroup view;

	public KanshuConfigCenter(String appid, int adType, String countryCode, ViewGroup view) {
		this.appid = appid;
		this.adType = adType;
		this.countryCode = countryCode;
		this.view = view;
	}

	public String getAppid() {
		return appid;
	}

	public int getAdType() {
		return adType;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public ViewGroup getView() {
		return view;
	}
}
