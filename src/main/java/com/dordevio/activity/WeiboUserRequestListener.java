/*
 * Callback for a Weibo user lookup: a non-empty JSON response is parsed with Gson into User,
 * stored in HomeActivity.user and signalled to the activity handler as weibo_user; errors are only
 * logged.
 */
package com.dordevio.activity;

import android.os.Message;
import android.text.TextUtils;

import com.dordevio.R;
import com.google.gson.Gson;
import com.dordevio.type.User;
import com.dordevio.util.CommonUtil;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

class WeiboUserRequestListener implements RequestListener {
    final HomeActivity activity;

    WeiboUserRequestListener(HomeActivity homeactivity)
    {
        activity = homeactivity;
    }

    public void onComplete(String s)
    {
        // An empty or null response is dropped, leaving the previous user in place and sending no
        // message.
        if(!TextUtils.isEmpty(s))
        {
            // user is set before the message is sent, so the handler sees the new value when it
            // handles weibo_user.
            activity.user = new Gson().fromJson(s, User.class);
            Message message = activity.handler.obtainMessage();
            message.what = R.id.weibo_user;
            activity.handler.sendMessage(message);
        }
    }

    public  void onError(WeiboException weiboexception)
    {
        CommonUtil.logDebug("WeiboException=====", weiboexception.getMessage());
    }

    public  void onIOException(IOException ioexception)
    {
        CommonUtil.logDebug("IOException=====", ioexception.getMessage());
    }
}
