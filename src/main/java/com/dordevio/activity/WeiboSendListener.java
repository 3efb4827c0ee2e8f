/*
 * Turns a new-post response into a WeiboItem and sends it to the handler as weibo_post_sent.
 * Request errors do not reach the handler; they show a failure toast directly.
 */
package com.dordevio.activity;

import android.os.Message;

import com.dordevio.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dordevio.type.WeiboItem;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class WeiboSendListener implements RequestListener {

	WeiboSendListener(NewWeiboActivity newweiboactivity) {
		activity = newweiboactivity;
	}

	public void onComplete(String s) {
		try {
			JSONObject jsonobject = new JSONObject(s);
			WeiboItem weiboitem = new Gson().fromJson(jsonobject.toString(), WeiboItem.class);
			Message message = activity.handler.obtainMessage();
			message.what = R.id.weibo_post_sent;
			message.obj = weiboitem;
			activity.handler.sendMessage(message);
		} catch (JsonSyntaxException jsonsyntaxexception) {
			jsonsyntaxexception.printStackTrace();
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
	}

	public void onError(WeiboException weiboexception) {
		activity.showToast("\u5FAE\u535A\u53D1\u9001\u5931\u8D25");
	}

	public void onIOException(IOException ioexception) {
		activity.showToast("\u5FAE\u535A\u53D1\u9001\u5931\u8D25");
	}

	final NewWeiboActivity activity;
}
