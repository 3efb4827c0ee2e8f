/*
 * Send handler for the share box: it rejects empty text with a toast, otherwise closes the login
 * popup, posts the text as a Weibo status with the shared access token and hides the keyboard.
 * When the remote shareImageUrl parameter is set the status goes out with that image through
 * uploadUrlText, otherwise as plain text through update; either result returns to the activity
 * handler through ShareUploadListener or ShareUpdateListener.
 */
package com.dordevio.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dordevio.R;
import com.dordevio.util.CommonUtil;
import com.umeng.analytics.MobclickAgent;
import com.weibo.sdk.android.api.StatusesAPI;

class ShareClickListener implements android.view.View.OnClickListener {
    final HomeActivity activity;
    private final EditText text;

    ShareClickListener(HomeActivity homeactivity, EditText edittext)
    {
        activity = homeactivity;
        text = edittext;
    }

    public void onClick(View view)
    {
        if(activity.activityHelper.isTextEmpty(text))
        {
            activity.showToast(R.string.reader_weibo_not_null);
        } else
        {
            // Dismissal is posted rather than done inline, so it runs on the handler's thread
            // after this click returns.
            activity.handler.post(new ShareClickDismissRunnable(this));
            String shareImageUrl = MobclickAgent.getConfigParams(activity, "shareImageUrl");
            StatusesAPI statusesapi = new StatusesAPI(HomeActivity.accessToken);
            CommonUtil.logDebug("shareImageUrl=====", shareImageUrl);
            if(!TextUtils.isEmpty(shareImageUrl))
                statusesapi.uploadUrlText(text.getText().toString(), shareImageUrl, null, null, new ShareUploadListener(this));
            else
                statusesapi.update(text.getText().toString(), null, null, new ShareUpdateListener(this));
            // The keyboard is hidden as soon as the request is issued; the result arrives later
            // through the listener.
            activity.inputMethodManager.hideSoftInputFromWindow(text.getWindowToken(), 0);
        }
    }
}
