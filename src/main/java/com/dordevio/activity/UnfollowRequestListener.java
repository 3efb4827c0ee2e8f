/*
 * Turns the result of an unfollow request into a message for UserInfoActivity's handler. Success
 * sends weibo_unfollowed with the raw response string. API errors and I/O errors both send
 * weibo_unfollow_failed with no object.
 */
package com.dordevio.activity;

import android.os.Message;

import com.dordevio.R;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

class UnfollowRequestListener implements RequestListener{
	
	final UserInfoActivity activity;
	
	UnfollowRequestListener(UserInfoActivity activity){
		this.activity=activity;
	}

	@Override
	public void onComplete(String response) {
		Message msg = activity.handler.obtainMessage();
		msg.what = R.id.weibo_unfollowed;
		msg.obj = response;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onError(WeiboException e) {
		Message msg = activity.handler.obtainMessage();
		msg.what = R.id.weibo_unfollow_failed;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onIOException(IOException e) {
		Message msg = activity.handler.obtainMessage();
		msg.what = R.id.weibo_unfollow_failed;
		activity.handler.sendMessage(msg);
	}

}
