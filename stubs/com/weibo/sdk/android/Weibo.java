// Stand-in for the Weibo SDK's app entry: holds the app key and redirect; sign-in is SsoHandler's.
package com.weibo.sdk.android;

public class Weibo {
    public static boolean isWifi;
    private static Weibo instance;
    public final String appKey, redirectUrl;

    private Weibo(String appKey, String redirectUrl) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
    }

    public static synchronized Weibo getInstance(String appKey, String redirectUrl) {
        if (instance == null) instance = new Weibo(appKey, redirectUrl);
        return instance;
    }
}
