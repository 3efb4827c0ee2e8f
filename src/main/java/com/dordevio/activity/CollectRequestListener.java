/*
 * Receives the result of a favourite request for WeiboDetailActivity and reports it to that
 * activity's handler as a weibo_favorite_done message. A parsed WeiboItem in the message means
 * success. A request error sends the message with no object, which the handler treats as failure.
 */
package com.dordevio.activity;

import android.os.Message;

import com.dordevio.R;
import com.google.gson.Gson;
import com.dordevio.type.WeiboItem;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class CollectRequestListener implements RequestListener{
	
	final WeiboDetailActivity activity;
	
	CollectRequestListener(WeiboDetailActivity activity){
		this.activity=activity;
	}

	@Override
	public void onComplete(String response) {
		//解析请求到的json数据
		JSONObject jsonObject;
		try {
			// The response is parsed with JSONObject first, so malformed JSON is caught and
			// printed, and in that case no message is sent.
			jsonObject = new JSONObject(response);
			WeiboItem weiboItem = new Gson().fromJson(jsonObject.toString(), WeiboItem.class);
			Message msg = activity.handler.obtainMessage();
			msg.what=R.id.weibo_favorite_done;
			msg.obj=weiboItem;
			activity.handler.sendMessage(msg);
		}catch(JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(WeiboException e) {
		// A failed favourite (e.g. already favourited) reports failure.
		activity.handler.sendEmptyMessage(R.id.weibo_favorite_done);
	}

	/**
	 * An I/O failure sends no message to the handler.
	 */
	@Override
	public void onIOException(IOException e) {
		
	}

}
