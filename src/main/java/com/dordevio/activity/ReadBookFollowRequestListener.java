/*
 * Receives the result of the follow request sent by ReadBookAuthCallback and writes it to the log
 * through CommonUtil.
 */
package com.dordevio.activity;

import com.dordevio.util.CommonUtil;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

/**
 * Receives the result of the follow request. Outcomes are only logged, and nothing is shown to the
 * user.
 */
class ReadBookFollowRequestListener implements RequestListener {

  final ReadBookAuthCallback listener;

  ReadBookFollowRequestListener(ReadBookAuthCallback listener) {
    this.listener = listener;
  }

  @Override
  public void onComplete(String response) {
    // Success logs the raw response at verbose level; both failure kinds log only the exception
    // message at debug level.
    CommonUtil.logVerbose("response=====", response);
  }

  @Override
  public void onError(WeiboException e) {
    CommonUtil.logDebug("WeiboException=====",
        e.getMessage());
  }

  @Override
  public void onIOException(IOException e) {
    CommonUtil.logDebug("IOException=====",
        e.getMessage());
  }
}
