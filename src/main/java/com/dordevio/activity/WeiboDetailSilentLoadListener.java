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

/**
 * Sends the same refresh message as WeiboDetailRequestListener, but request errors are not
 * logged; they reach the handler as an empty message.
 */
class WeiboDetailSilentLoadListener implements RequestListener{
	
	final WeiboDetailActivity activity;
	
	WeiboDetailSilentLoadListener(WeiboDetailActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onComplete(String response) {
		//解析请求到的json数据
		JSONObject jsonObject;
		try {
			// A JSONException is logged and an empty message is sent.
			jsonObject = new JSONObject(response);
			WeiboItem weiboItem = new Gson().fromJson(jsonObject.toString(), WeiboItem.class);
			Message msg = activity.handler.obtainMessage();
			msg.what=R.id.weibo_detail_loaded;
			msg.obj=weiboItem;
			activity.handler.sendMessage(msg);
		}catch(JSONException e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(R.id.weibo_detail_loaded);
		}
	}

	@Override
	public void onError(WeiboException e) {
		activity.handler.sendEmptyMessage(R.id.weibo_detail_loaded);
	}

	@Override
	public void onIOException(IOException e) {
		activity.handler.sendEmptyMessage(R.id.weibo_detail_loaded);
	}

}
