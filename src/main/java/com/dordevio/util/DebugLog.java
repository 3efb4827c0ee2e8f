/*
 * Thin wrappers over the platform debug log: print uses the fixed tag, printTagged takes the
 * caller's tag, and log joins any number of values into one line.
 */
package com.dordevio.util;

import android.util.Log;

/**
 * 调试日志
 */
public class DebugLog {
	private static final String TAG = "dordevio";

	public static void print(String message) {
		Log.d(TAG, message);
	}

	public static void printTagged(String tag, String message) {
		Log.d(tag, message);
	}

	/** Logs the values side by side, e.g. name, value, name, value. */
	public static void log(Object... values) {
		StringBuilder sb = new StringBuilder();
		for (Object value : values) {
			sb.append(value).append(' ');
		}
		// trim drops the space appended after the last value, so log("a", 1) logs "a 1".
		Log.d(TAG, sb.toString().trim());
	}
}
