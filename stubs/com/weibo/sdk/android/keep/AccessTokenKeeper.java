// Stand-in for the Weibo SDK's token keeper: token, expiry and uid in shared preferences.
package com.weibo.sdk.android.keep;

import android.content.Context;
import android.content.SharedPreferences;

import com.weibo.sdk.android.Oauth2AccessToken;

public class AccessTokenKeeper {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE);
    }

    public static void keepAccessToken(Context context, Oauth2AccessToken token, String uid) {
        prefs(context).edit().putString("token", token.getToken()).putLong("expiresTime", token.getExpiresTime())
                .putString("uid", uid).commit();
    }

    public static Oauth2AccessToken readAccessToken(Context context) {
        Oauth2AccessToken token = new Oauth2AccessToken();
        token.setToken(prefs(context).getString("token", ""));
        token.setExpiresTime(prefs(context).getLong("expiresTime", 0));
        return token;
    }

    public static String getUid(Context context) {
        return prefs(context).getString("uid", "");
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().commit();
    }
}
