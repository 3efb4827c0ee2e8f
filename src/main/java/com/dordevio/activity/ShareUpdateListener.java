/*
 * Result callback for a plain-text status post: each outcome becomes a message on HomeActivity's
 * handler, share_success on completion and share_failure with the exception message on either kind
 * of error, so the activity reacts on that handler's thread; each outcome is also logged.
 */
package com.dordevio.activity;

import android.os.Message;

import com.dordevio.R;
import com.dordevio.util.CommonUtil;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

class ShareUpdateListener implements RequestListener {
    final ShareClickListener parent;

    ShareUpdateListener(ShareClickListener shareclicklistener)
    {
        parent = shareclicklistener;
    }

    public void onComplete(String s)
    {
        // obtainMessage takes a pooled Message already targeted at this handler.
        Message message = parent.activity.handler.obtainMessage();
        message.what = R.id.share_success;
        parent.activity.handler.sendMessage(message);
        CommonUtil.logDebug("response=====", s);
    }

    public void onError(WeiboException weiboexception)
    {
        Message message = parent.activity.handler.obtainMessage();
        message.what = R.id.share_failure;
        // The failure text travels in obj and is null when the exception carries no message.
        message.obj = weiboexception.getMessage();
        parent.activity.handler.sendMessage(message);
        CommonUtil.logDebug("WeiboException=====", weiboexception.getMessage());
    }

    public void onIOException(IOException ioexception)
    {
        Message message = parent.activity.handler.obtainMessage();
        message.what = R.id.share_failure;
        message.obj = ioexception.getMessage();
        parent.activity.handler.sendMessage(message);
        CommonUtil.logDebug("IOException=====", ioexception.getMessage());
    }
}
