/*
 * Plain holder with no logic: for banner, fullscreen, video and splash it keeps an int type and
 * two adapter class name strings, and fullscreen and video add an int flag.
 */
package com.ixvera.kanshu.model;

/**
 * Adapter class names of one ad platform per format; a type tells which of the API and SDK names
 * apply.
 */
public class AdPlatformInfo {
	public int bannerType;
	public String bannerApiAdapter;
	public String bannerSdkAdapter;
	public int fullscreenType;
	public String fullscreenApiAdapter;
	public String fullscreenSdkAdapter;
	public int fullscreenFlag;
	public int videoType;
	public String videoApiAdapter;
	public String videoSdkAdapter;
	public int videoFlag;
	public int splashType;
	public String splashApiAdapter;
	public String splashSdkAdapter;
}
