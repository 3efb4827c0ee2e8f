/*
 * Handles the response to a comment-page request started by CommentScrollListener and forwards the
 * outcome to WeiboCommentActivity's handler as a weibo_comments_page message. A successful parse
 * carries a CommentResult. Parse errors, API errors and I/O errors all send the same message with
 * no object.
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

class CommentsRequestListener implements RequestListener{
	
	/**
	 * Used only to reach its activity, which supplies the handler.
	 */
	final CommentScrollListener scrollListener;
	
	CommentsRequestListener(CommentScrollListener scrollListener){
		this.scrollListener=scrollListener;
	}

	@Override
	public void onComplete(String response) {
		CommonUtil.logDebug("response=====", response);
		//解析请求到的json数据
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(response);
			// Gson maps the re-serialised JSON onto CommentResult; JSON fields with no matching
			// member are ignored.
			CommentResult commentResult = new Gson().fromJson(jsonObject.toString(), CommentResult.class);
			// The message is queued to the activity's handler, so the result is applied on that
			// handler's thread rather than inside this callback.
			Message msg = scrollListener.activity.handler.obtainMessage();
			msg.what=R.id.weibo_comments_page;
			msg.obj=commentResult;
			scrollListener.activity.handler.sendMessage(msg);
		} catch (JsonSyntaxException e) {
			// On a parse error an empty message tells the handler the page failed.
			e.printStackTrace();
			scrollListener.activity.handler.sendEmptyMessage(R.id.weibo_comments_page);
		}catch(JSONException e) {
			e.printStackTrace();
			scrollListener.activity.handler.sendEmptyMessage(R.id.weibo_comments_page);
		}
	}

	@Override
	public void onError(WeiboException e) {
		// Request errors are logged and sent to the handler as an empty message.
		CommonUtil.logDebug("WeiboException=====", e.getMessage()+"&&"+e.getLocalizedMessage());
		scrollListener.activity.handler.sendEmptyMessage(R.id.weibo_comments_page);
	}

	@Override
	public void onIOException(IOException e) {
		// I/O failures take the same path as API errors, so the handler gets a message with a null
		// object.
		CommonUtil.logDebug("IOException=====", e.getMessage()+"&&"+e.getLocalizedMessage());
		scrollListener.activity.handler.sendEmptyMessage(R.id.weibo_comments_page);
	}

}
