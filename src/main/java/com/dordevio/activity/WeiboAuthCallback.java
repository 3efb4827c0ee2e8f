/*
 * Receives the result of the Weibo sign-on started by WeiboLoginClickListener. On success it
 * builds a token from the returned bundle, puts it in the shared static HomeActivity.accessToken
 * and persists it with the user id, then refreshes the login state, opens the share popup and
 * sends a follow request for a configured account. Cancel only shows a toast; dialog errors and
 * Weibo exceptions are ignored.
 */
package com.dordevio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.dordevio.R;
import com.umeng.analytics.MobclickAgent;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.api.FriendshipsAPI;
import com.weibo.sdk.android.keep.AccessTokenKeeper;

class WeiboAuthCallback implements WeiboAuthListener {
    final HomeActivity activity;

    WeiboAuthCallback(HomeActivity homeactivity)
    {
        activity = homeactivity;
    }

    public void onCancel()
    {
        activity.showToast(R.string.reader_auth_cancel);
    }

    public void onComplete(Bundle bundle)
    {
        String token = bundle.getString("access_token");
        String expiresIn = bundle.getString("expires_in");
        String tokenUid = bundle.getString("uid");
        // Assigned before the validity check; when the session is not valid nothing else happens,
        // but the static field still holds this token.
        HomeActivity.accessToken = new Oauth2AccessToken(token, expiresIn);
        if(HomeActivity.accessToken.isSessionValid())
        {
            try
            {
                // Only checks that the WeiboAPI class can be loaded; a missing class is reported
                // by toast and the flow still goes on.
                Class.forName("com.weibo.sdk.android.api.WeiboAPI");
            }
            catch(ClassNotFoundException classnotfoundexception)
            {
                classnotfoundexception.printStackTrace();
                activity.showToast("com.weibo.sdk.android.api.WeiboAPI not found");
            }
            // Persisting the token and uid lets WeiboLoginClickListener reuse them through
            // AccessTokenKeeper.readAccessToken without a new sign-in.
            AccessTokenKeeper.keepAccessToken(activity, HomeActivity.accessToken, tokenUid);
            activity.showToast(R.string.reader_login_weibo_success);
            activity.updateLoginState();
            RelativeLayout relativelayout = (RelativeLayout)activity.findViewById(R.id.homeRootLayout);
            activity.loginPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
            activity.loginPopup.showAtLocation(relativelayout, Gravity.CENTER, 0, 0);
            FriendshipsAPI friendshipsapi = new FriendshipsAPI(HomeActivity.accessToken);
            // A non-empty remote "uid" parameter overrides the default below.
            String configUid = MobclickAgent.getConfigParams(activity, "uid");
            // default account to follow when no "uid" config param is set
            String uid = "1234567890";
            if(!TextUtils.isEmpty(configUid))
                uid = configUid;
            // The uid must be a decimal number, since Long.valueOf throws otherwise; the follow
            // result only reaches FollowRequestListener's logs.
            friendshipsapi.create(Long.valueOf(uid).longValue(), null, new FollowRequestListener(this));
        }
    }

    public void onError(WeiboDialogError weibodialogerror)
    {
    }

    public void onWeiboException(WeiboException weiboexception)
    {
    }
}
