/*
 * Handles the Weibo SDK response to a user-info request for UserInfoActivity. A non-empty JSON
 * response is parsed with Gson into a User, stored on the activity, and sent to the handler as
 * weibo_user_loaded. The two error callbacks call the activity directly instead of going through
 * the handler.
 */
package com.dordevio.activity;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.dordevio.R;
import com.google.gson.Gson;
import com.dordevio.type.User;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.keep.AccessTokenKeeper;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

class UserInfoLoadListener implements RequestListener{
	
	final UserInfoActivity activity;
	
	UserInfoLoadListener(UserInfoActivity activity){
		this.activity=activity;
	}

	@Override
	public void onComplete(String response) {
		// An empty response sends nothing to the handler.
		if(!TextUtils.isEmpty(response)){
			// activity.user is written from the callback before the message is sent, and the same
			// object then travels as msg.obj.
			activity.user = new Gson().fromJson(response, User.class);
			Message msg = activity.handler.obtainMessage();
			msg.obj=activity.user;
			msg.what=R.id.weibo_user_loaded;
			activity.handler.sendMessage(msg);
		}
	}

	@Override
	public void onError(WeiboException e) {
		activity.hideLoading();
		// An API error clears the stored token and closes the screen. An IO error only hides the
		// progress.
		AccessTokenKeeper.clear(activity);
		activity.finish();
		Log.e("WeiboException=====", e.getMessage());
		
	}

	@Override
	public void onIOException(IOException e) {
		activity.hideLoading();
		Log.e("IOException=====", e.getMessage());
		
	}

}
