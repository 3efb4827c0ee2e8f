/*
 * Receives the next timeline page that WeiboListScrollListener requested, and reaches the activity
 * through that parent. Success posts WEIBO_LOAD_OK with the WeiboItem list as obj and
 * "total_number" as arg1. JSON, API and I/O errors post the same what with no data.
 */
package com.dordevio.activity;

import android.os.Message;

import com.google.gson.Gson;
import com.dordevio.R;
import com.dordevio.type.WeiboItem;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WeiboTimelineLoadListener implements RequestListener
{
	final WeiboListScrollListener parent;
	
	WeiboTimelineLoadListener(WeiboListScrollListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onComplete(String response)
	{
		try
		{
			JSONObject jsonObject = new JSONObject(response);
			JSONArray jsonArray = jsonObject.getJSONArray("statuses");

			// If "statuses" or "total_number" is missing, a JSONException is thrown and an empty
			// message is posted.
			int totalNumber = jsonObject.getInt("total_number");

			Gson gson = new Gson();
			// The WeiboTimelineTypeToken subclass supplies List<WeiboItem>, so Gson creates
			// WeiboItem elements.
			List<WeiboItem> list = gson.fromJson(jsonArray.toString(), new WeiboTimelineTypeToken(this).getType());
			Message msg = parent.activity.handler.obtainMessage();
			msg.what = R.id.WEIBO_LOAD_OK;
			msg.obj = list;
			msg.arg1 = totalNumber;
			parent.activity.handler.sendMessage(msg);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			parent.activity.handler.sendEmptyMessage(R.id.WEIBO_LOAD_OK);
		}
	}
	
	@Override
	public void onError(WeiboException arg0)
	{
		// Nothing is logged here; the error is dropped after the empty message is sent.
		parent.activity.handler.sendEmptyMessage(R.id.WEIBO_LOAD_OK);
	}
	
	@Override
	public void onIOException(IOException arg0)
	{
		parent.activity.handler.sendEmptyMessage(R.id.WEIBO_LOAD_OK);
	}
	

}
