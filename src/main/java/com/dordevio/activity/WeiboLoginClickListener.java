/*
 * Dialog handler that logs the user in to Weibo: a valid stored token is reused at once,
 * refreshing the Wi-Fi flag and login state and showing the share popup; otherwise it shows a
 * prompt and starts SSO authorization, whose result arrives in WeiboAuthCallback.
 */
package com.dordevio.activity;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.dordevio.R;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.keep.AccessTokenKeeper;
import com.weibo.sdk.android.sso.SsoHandler;
import com.weibo.sdk.android.util.Utility;

class WeiboLoginClickListener implements android.content.DialogInterface.OnClickListener {
    final HomeActivity activity;

    WeiboLoginClickListener(HomeActivity homeactivity)
    {
        activity = homeactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        // The stored token replaces the static accessToken before it is checked, so it is loaded
        // even when its session is no longer valid.
        HomeActivity.accessToken = AccessTokenKeeper.readAccessToken(activity);
        if(HomeActivity.accessToken.isSessionValid())
        {
            // Weibo.isWifi is a static flag, set from the current connection each time a stored
            // login is reused.
            Weibo.isWifi = Utility.isWifi(activity);
            activity.updateLoginState();
            RelativeLayout relativelayout = (RelativeLayout)activity.findViewById(R.id.homeRootLayout);
            activity.loginPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
            activity.loginPopup.showAtLocation(relativelayout, Gravity.CENTER, 0, 0);
        } else
        {
            activity.showToast(R.string.reader_login_for_weibo);
            // A new SsoHandler built from activity.authInfo replaces any earlier one kept on the
            // activity.
            activity.ssoHandler = new SsoHandler(activity, activity.authInfo);
            activity.ssoHandler.authorize(new WeiboAuthCallback(activity));
        }
    }
}
