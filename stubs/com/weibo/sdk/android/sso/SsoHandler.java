// Stand-in for the Weibo SDK's sign-in: an account picker over the local accounts of
// LocalWeiboStore; the pick grants a token and reports straight to the listener.
package com.weibo.sdk.android.sso;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.net.LocalWeiboStore;

import java.io.IOException;

public class SsoHandler {
    private final Activity activity;

    /**
     * The Weibo argument is ignored here, unlike the SDK, which takes its app key from it.
     */
    public SsoHandler(Activity activity, Weibo weibo) {
        this.activity = activity;
    }

    public void authorize(final WeiboAuthListener listener) {
        final String[][] accounts = LocalWeiboStore.accounts();
        String[] names = new String[accounts.length];
        for (int i = 0; i < names.length; i++) names[i] = accounts[i][1];
        new AlertDialog.Builder(activity).setTitle("微博登录").setItems(names, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Bundle values = new Bundle();
                    values.putString("access_token", LocalWeiboStore.login(accounts[which][0]));
                    // A fixed lifetime here, unlike the SDK, where the expiry comes from the
                    // server.
                    values.putString("expires_in", "2592000");
                    values.putString("uid", accounts[which][0]);
                    listener.onComplete(values);
                } catch (IOException e) {
                    listener.onError(new WeiboDialogError(e.getMessage()));
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                listener.onCancel();
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                listener.onCancel();
            }
        }).show();
    }
}
