package com.dordevio.activity;

import android.os.Message;

import com.dordevio.R;
import com.google.gson.Gson;
import com.dordevio.type.WeiboItem;
import com.dordevio.util.CommonUtil;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

class WeiboDetailRequestListener implements RequestListener{
	
	final WeiboDetailActivity activity;
	
	WeiboDetailRequestListener(WeiboDetailActivity activity){
		this.activity=activity;
	}

	@Override
	public void onComplete(String response) {
		CommonUtil.logDebug("response=====", response);
		//解析请求到的json数据
		try {
			// Parses the raw response straight into WeiboItem. Any exception is logged and an empty
			// message is sent.
			WeiboItem weiboItem = new Gson().fromJson(response, WeiboItem.class);
			Message msg = activity.handler.obtainMessage();
			// Same code as the silent load, so both refresh the detail view.
			msg.what=R.id.weibo_detail_loaded;
			msg.obj=weiboItem;
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(R.id.weibo_detail_loaded);
		}
	}

	@Override
	public void onError(WeiboException e) {
		// Request errors are logged and sent to the handler as an empty message.
		CommonUtil.logDebug("WeiboException=====", e.getCause()+"&&"+e.getMessage()+"&&"+e.getLocalizedMessage());
		activity.handler.sendEmptyMessage(R.id.weibo_detail_loaded);
	}

	@Override
	public void onIOException(IOException e) {
		CommonUtil.logDebug("IOException=====", e.getCause()+"&&"+e.getMessage()+"&&"+e.getLocalizedMessage());
		activity.handler.sendEmptyMessage(R.id.weibo_detail_loaded);
	}

}
