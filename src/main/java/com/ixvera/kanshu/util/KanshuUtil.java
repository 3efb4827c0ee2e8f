package com.ixvera.kanshu.util;

/** Flags shared by the config sources. */
public class KanshuUtil {
	/** True while a splash config may still be replaced by the service's. */
	public static boolean splashTimerPending;
	/** True when the last RomSourceFast found a config saved on the device. */
	public static boolean romConfigLoaded;
}
