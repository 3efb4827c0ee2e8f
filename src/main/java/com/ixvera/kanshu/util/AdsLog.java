/*
 * Static pass-throughs to android.util.Log at verbose, debug, info and error level, with no
 * filtering or formatting of their own.
 */
package com.ixvera.kanshu.util;

import android.util.Log;

/** Log of the config sources. */
public class AdsLog {
	public static void v(String tag, String msg) {
		Log.v(tag, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void e(String tag, String msg, Throwable t) {
		Log.e(tag, msg, t);
	}
}
