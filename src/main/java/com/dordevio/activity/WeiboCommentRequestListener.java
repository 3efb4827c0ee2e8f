/*
 * Handles a comment-page response for WeiboCommentActivity and posts the outcome to its handler as
 * weibo_comments_page. A parsed CommentResult goes in the message object. Parse errors, API errors
 * and I/O errors send the message with no object. It holds the activity directly, where
 * CommentsRequestListener reaches it through the scroll listener.
 */
package com.dordevio.activity;

import android.os.Message;

import com.dordevio.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dordevio.type.CommentResult;
import com.dordevio.util.CommonUtil;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class WeiboCommentRequestListener implements RequestListener{
	
	final WeiboCommentActivity activity;
	
	WeiboCommentRequestListener(WeiboCommentActivity activity){
		this.activity=activity;
	}

	@Override
	public void onComplete(String response) {
		CommonUtil.logDebug("response=====", response);
		//解析请求到的json数据
		JSONObject jsonObject;
		try {
			// JSONObject rejects text that is not a JSON object before Gson maps the same content
			// onto CommentResult.
			jsonObject = new JSONObject(response);
			CommentResult commentResult = new Gson().fromJson(jsonObject.toString(), CommentResult.class);
			Message msg = activity.handler.obtainMessage();
			msg.what=R.id.weibo_comments_page;
			msg.obj=commentResult;
			activity.handler.sendMessage(msg);
		} catch (JsonSyntaxException e) {
			// A parse error sends an empty message, so the handler still clears loading.
			e.printStackTrace();
			activity.handler.sendEmptyMessage(R.id.weibo_comments_page);
		}catch(JSONException e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(R.id.weibo_comments_page);
		}
	}

	@Override
	public void onError(WeiboException e) {
		// Request errors are logged and sent to the handler as an empty message.
		CommonUtil.logDebug("WeiboException=====", e.getMessage()+"&&"+e.getLocalizedMessage());
		activity.handler.sendEmptyMessage(R.id.weibo_comments_page);
	}

	@Override
	public void onIOException(IOException e) {
		// I/O failures take the same path as API errors, so the handler receives a message with a
		// null object.
		CommonUtil.logDebug("IOException=====", e.getMessage()+"&&"+e.getLocalizedMessage());
		activity.handler.sendEmptyMessage(R.id.weibo_comments_page);
	}

}
