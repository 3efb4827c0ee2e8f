/*
 * Callback for the follow request sent after a Weibo login in WeiboAuthCallback; it only logs the
 * outcome, the raw response at verbose level and error or IO failure messages at debug level, and
 * does not touch the UI.
 */
package com.dordevio.activity;

import com.dordevio.util.CommonUtil;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

class FollowRequestListener implements RequestListener {
    final WeiboAuthCallback parent;

    FollowRequestListener(WeiboAuthCallback weiboauthcallback)
    {
        parent = weiboauthcallback;
    }

    public void onComplete(String s)
    {
        CommonUtil.logVerbose("response=====", s);
    }

    public void onError(WeiboException weiboexception)
    {
        CommonUtil.logDebug("WeiboException=====", weiboexception.getMessage());
    }

    public void onIOException(IOException ioexception)
    {
        CommonUtil.logDebug("IOException=====", ioexception.getMessage());
    }
}
