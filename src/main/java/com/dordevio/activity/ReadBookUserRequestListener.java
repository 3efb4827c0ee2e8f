/*
 * Receives the Weibo user lookup sent by showSharePopup. It parses the JSON into a User on the
 * activity and notifies the activity's handler with an R.id.weibo_user message, and failures are
 * only logged.
 */
package com.dordevio.activity;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dordevio.R;
import com.dordevio.type.User;
import com.dordevio.util.CommonUtil;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

class ReadBookUserRequestListener implements RequestListener {

  /**
   * The activity whose user field and handler this listener updates.
   */
  final ReadBookActivity activity;

  ReadBookUserRequestListener(ReadBookActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(String response) {
    // A null or empty response is dropped without sending any message.
    if (!TextUtils.isEmpty(response)) {
      // user is set before the message is sent, so its handler reads the new value. Malformed JSON
      // makes Gson throw.
      activity.user = new Gson().fromJson(response, User.class);
      Message msg = activity.handler.obtainMessage();
      msg.what = R.id.weibo_user;
      activity.handler.sendMessage(msg);
    }
  }

  @Override
  public void onError(WeiboException e) {
    // Errors are only logged. No message reaches the handler.
    CommonUtil.logDebug("WeiboException=====",
        e.getMessage());
  }

  @Override
  public void onIOException(IOException e) {
    // Network failures are logged the same way as API errors.
    CommonUtil.logDebug("IOException=====",
        e.getMessage());
  }
}
