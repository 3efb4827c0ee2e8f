/*
 * Turns config JSON into KanshuConfigData and keeps the raw JSON in private SharedPreferences.
 * saveConfig and loadConfig build the same key by plain concatenation. loadConfig parses again
 * with parseConfig, so stored JSON that no longer parses loads as null.
 */
package com.ixvera.kanshu.adp;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvera.kanshu.controller.adsmogoconfigsource.KanshuConfigData;
import com.ixvera.kanshu.model.obj.Extra;
import com.ixvera.kanshu.util.AdsLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a config section ({"extra":{"bgColor":..,"timestamp":..}}) and keeps it on the device,
 * keyed appid + adType + countryCode.
 */
public class ConfigStore {
	static final String PREFS = "kanshu_config";

	/** Null when json is no config section. */
	public static KanshuConfigData parseConfig(String json, String countryCode) {
		try {
			// A missing extra object or a missing bgColor or timestamp throws JSONException, which
			// the catch below turns into null.
			JSONObject object = new JSONObject(json).getJSONObject("extra");
			Extra extra = new Extra();
			extra.bgColor = object.getString("bgColor");
			extra.timestamp = object.getString("timestamp");
			return new KanshuConfigData(extra);
		} catch (JSONException e) {
			AdsLog.e("AdsMOGO SDK", "bad config for " + countryCode, e);
			return null;
		}
	}

	public static void saveConfig(Context context, String appid, String adType, String countryCode, String json) {
		// Keys join without separators, e.g. "a1", "2", "CN" give "a12CN"; commit writes
		// synchronously and its result is ignored.
		prefs(context).edit().putString(appid + adType + countryCode, json).commit();
	}

	/** Null when nothing was saved under that key. */
	public static KanshuConfigData loadConfig(Context context, String appid, String adType, String countryCode) {
		// The null default marks a key never saved, which then skips parsing.
		String json = prefs(context).getString(appid + adType + countryCode, null);
		return json == null ? null : parseConfig(json, countryCode);
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
