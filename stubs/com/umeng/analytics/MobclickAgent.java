// Stand-in for the Umeng analytics SDK: sends nothing; online parameters come from assets/online_params.properties.
package com.umeng.analytics;

import android.content.Context;

import java.io.InputStreamReader;
import java.util.Properties;

public class MobclickAgent {
	private static Properties params;

	/**
	 * Does nothing here, while the Umeng SDK records a session start for its analytics.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onError(Context context) {
	}

	public static void onEvent(Context context, String id) {
	}

	public static void onEvent(Context context, String id, String label) {
	}

	public static void onEventBegin(Context context, String id, String label) {
	}

	public static void onEventEnd(Context context, String id, String label) {
	}

	/** The app's online parameter, or null when the file does not name it. */
	public static synchronized String getConfigParams(Context context, String key) {
		if (params == null) {
			params = new Properties();
			try (InputStreamReader reader = new InputStreamReader(context.getAssets().open("online_params.properties"), "UTF-8")) {
				params.load(reader);
			} catch (Exception e) {
				// no parameters shipped: every key is unset
			}
		}
		return params.getProperty(key);
	}
}
