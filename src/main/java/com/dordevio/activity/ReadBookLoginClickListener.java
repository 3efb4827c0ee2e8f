/*
 * Decides what happens when the last-page dialog's positive button is pressed. With a stored valid
 * Weibo session it opens the share popup at once; otherwise it starts SSO, and
 * ReadBookAuthCallback opens the same popup after success.
 */
package com.dordevio.activity;

import android.content.DialogInterface;
import android.view.Gravity;

import com.dordevio.R;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.keep.AccessTokenKeeper;
import com.weibo.sdk.android.sso.SsoHandler;
import com.weibo.sdk.android.util.Utility;

/**
 * Positive button of the last-page dialog. It shares if the stored Weibo session is valid,
 * otherwise it starts SSO authorization.
 */
class ReadBookLoginClickListener implements DialogInterface.OnClickListener {
    
    /**
     * The reader activity is reached only through this touch listener's activity field.
     */
    final BookPageTouchListener touchListener;
    
    ReadBookLoginClickListener(BookPageTouchListener touchListener) {
        this.touchListener = touchListener;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The token is re-read from storage on every click and kept in a static field on
        // ReadBookActivity.
        ReadBookActivity.accessToken = AccessTokenKeeper
                .readAccessToken(touchListener.activity);
        if (ReadBookActivity.accessToken.isSessionValid()) {
            // The network type is recorded before the share popup opens.
            Weibo.isWifi = Utility.isWifi(touchListener.activity);

            // showSharePopup runs before sharePopup gets its animation style and is shown.
            touchListener.activity.showSharePopup();
            touchListener.activity.sharePopup
                    .setAnimationStyle(R.style.PopupAnimation);
            touchListener.activity.sharePopup
                    .showAtLocation(touchListener.activity.pageView,
                            Gravity.CENTER_HORIZONTAL
                                    | Gravity.CENTER_VERTICAL, 0, 0);
        } else {
            // A toast comes first and then the SSO flow, whose result reaches
            // ReadBookAuthCallback, not this listener.
            touchListener.activity.showToast(R.string.weibo_already_login);
            // A new SsoHandler is created for each attempt and kept on the activity rather than in
            // a local.
            touchListener.activity.ssoHandler = new SsoHandler(
                    touchListener.activity, touchListener.activity.weibo);
            touchListener.activity.ssoHandler
                    .authorize(new ReadBookAuthCallback(touchListener.activity));
        }
    }
}
