/*
 * Static helpers reading the package name, the Wi-Fi MAC address and the external storage path
 * from Android, each returning a plain string.
 */
package com.ixvera.kanshu.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Environment;

/** Device facts the ad marks are keyed on. */
public class GetUserInfo {
	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	/** The Wi-Fi MAC address, or "" when there is none. */
	public static String getIDByMAC(Context context) {
		// The application context is used for the Wi-Fi service lookup, and a null manager or a
		// null MAC both end as the empty string.
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		String mac = wifi == null ? null : wifi.getConnectionInfo().getMacAddress();
		return mac == null ? "" : mac;
	}

	/** The SD card's path, or "" when none is mounted. */
	public static String getSDcardPath() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return "";
		}
		return Environment.getExternalStorageDirectory().getPath();
	}
}
