/*
 * Handles the result of Weibo SSO authorization for the reader. On success it stores the token,
 * saves it with the uid, opens the share popup in the middle of the page and sends a follow
 * request whose outcome is only logged.
 */
package com.dordevio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.dordevio.R;
import com.umeng.analytics.MobclickAgent;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.api.FriendshipsAPI;
import com.weibo.sdk.android.keep.AccessTokenKeeper;

class ReadBookAuthCallback implements WeiboAuthListener {

/**
 * The reader whose toasts, share popup and page view this callback drives.
 */
final ReadBookActivity activity;

ReadBookAuthCallback(ReadBookActivity activity) {
  this.activity = activity;
}

@Override
public void onCancel() {
  activity.showToast(R.string.authorize_cancel);
}

@Override
public void onComplete(Bundle bundle) {
  // All three values come from the authorization bundle, and uid is used only when the token is
  // stored.
  String token = bundle.getString("access_token");
  String expiresIn = bundle.getString("expires_in");
  String uid = bundle.getString("uid");
  // Stored in the static field before validity is checked, so an invalid token still replaces the
  // old one.
  ReadBookActivity.accessToken = new Oauth2AccessToken(token, expiresIn);
  // An invalid session ends here, with no toast, popup or follow request.
  if (ReadBookActivity.accessToken.isSessionValid()) {
    try {
      // A missing class only logs and shows a toast. The token is still saved and sharing goes on.
      Class.forName("com.weibo.sdk.android.api.WeiboAPI");
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
      activity
          .showToast("com.weibo.sdk.android.api.WeiboAPI not found");
    }
    AccessTokenKeeper.keepAccessToken(activity,
        ReadBookActivity.accessToken, uid);
    activity.showToast(R.string.authorize_success);
    // showSharePopup builds the popup on first use, so sharePopup is non-null for the next two
    // statements.
    activity.showSharePopup();
    activity.sharePopup.setAnimationStyle(R.style.PopupMenuAnimation);
    activity.sharePopup.showAtLocation(activity.pageView,
        Gravity.CENTER, 0, 0);
    FriendshipsAPI friendshipsAPI = new FriendshipsAPI(ReadBookActivity.accessToken);
    String followUid = MobclickAgent
        .getConfigParams(activity, "uid");
    // An empty config value falls back to the fixed id below. A non-numeric value makes
    // Long.valueOf throw NumberFormatException.
    if (TextUtils.isEmpty(followUid)) {
      followUid = "1000000000";
    }
    // The follow result goes to ReadBookFollowRequestListener, which holds this callback.
    friendshipsAPI.create(Long.valueOf(followUid).longValue(), null,
        new ReadBookFollowRequestListener(this));
  }
}

/**
 * Dialog and API errors give the user no feedback.
 */
@Override
public void onError(WeiboDialogError e) {
}

@Override
public void onWeiboException(WeiboException e) {
}
}
