/*
 * Turns the Weibo comment response into a weibo_comment_sent message for NewWeiboHandler. The body
 * is parsed as a JSON object and then mapped by Gson into a WeiboItem sent in obj. Any parse
 * failure, API error or IOException sends the same id with a null obj, which the handler treats as
 * failure.
 */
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

class WeiboCommentListener implements RequestListener {

	WeiboCommentListener(NewWeiboActivity newweiboactivity) {
		activity = newweiboactivity;
	}

	public void onComplete(String s) {
		CommonUtil.logDebug("response=====", s);
		try {
			// An unparseable body is logged and sent to the handler as an empty message.
			JSONObject jsonobject = new JSONObject(s);
			// Parsing with JSONObject first rejects a body that is not a JSON object before Gson
			// maps the re-serialized text.
			WeiboItem weiboitem = new Gson().fromJson(jsonobject.toString(), WeiboItem.class);
			Message message = activity.handler.obtainMessage();
			message.what = R.id.weibo_comment_sent;
			message.obj = weiboitem;
			activity.handler.sendMessage(message);
		} catch (JsonSyntaxException jsonsyntaxexception) {
			jsonsyntaxexception.printStackTrace();
			activity.handler.sendEmptyMessage(R.id.weibo_comment_sent);
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
			activity.handler.sendEmptyMessage(R.id.weibo_comment_sent);
		}
	}

	/**
	 * Errors are logged and sent to the handler as an empty message, which it reports as a failure.
	 */
	public void onError(WeiboException weiboexception) {
		CommonUtil.logDebug("WeiboException=====", weiboexception.getLocalizedMessage());
		activity.handler.sendEmptyMessage(R.id.weibo_comment_sent);
	}

	/**
	 * An IOException takes the same path as an API error.
	 */
	public void onIOException(IOException ioexception) {
		CommonUtil.logDebug("IOException=====", ioexception.getLocalizedMessage());
		activity.handler.sendEmptyMessage(R.id.weibo_comment_sent);
	}

	final NewWeiboActivity activity;
}
