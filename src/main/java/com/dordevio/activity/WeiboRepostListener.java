package com.dordevio.activity;

import android.os.Message;

import com.dordevio.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dordevio.type.WeiboItem;
import com.dordevio.util.CommonUtil;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the Weibo SDK result for a repost and forwards it to NewWeiboActivity's handler.
 */
class WeiboRepostListener implements RequestListener {

	WeiboRepostListener(NewWeiboActivity newweiboactivity) {
		activity = newweiboactivity;
	}

	/**
	 * The result is sent through the handler so the UI work runs on the handler's thread, not the
	 * callback's.
	 */
	public void onComplete(String s) {
		CommonUtil.logDebug("response=====", s);
		try {
			// A body that is not a JSON object, or that Gson cannot map to WeiboItem, is logged
			// and sent to the handler as an empty message.
			JSONObject jsonobject = new JSONObject(s);
			WeiboItem weiboitem = new Gson().fromJson(jsonobject.toString(), WeiboItem.class);
			Message message = activity.handler.obtainMessage();
			message.what = R.id.weibo_repost_sent;
			message.obj = weiboitem;
			activity.handler.sendMessage(message);
		} catch (JsonSyntaxException jsonsyntaxexception) {
			jsonsyntaxexception.printStackTrace();
			activity.handler.sendEmptyMessage(R.id.weibo_repost_sent);
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
			activity.handler.sendEmptyMessage(R.id.weibo_repost_sent);
		}
	}

	/**
	 * Errors are logged and sent to the handler as an empty message, so it hides the progress
	 * dialog and shows the failure toast.
	 */
	public void onError(WeiboException weiboexception) {
		CommonUtil.logDebug("WeiboException=====", weiboexception.getLocalizedMessage());
		activity.handler.sendEmptyMessage(R.id.weibo_repost_sent);
	}

	public void onIOException(IOException ioexception) {
		CommonUtil.logDebug("IOException=====", ioexception.getLocalizedMessage());
		activity.handler.sendEmptyMessage(R.id.weibo_repost_sent);
	}

	final NewWeiboActivity activity;
}
