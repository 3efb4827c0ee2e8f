/*
 * Turns a timeline response into a WEIBO_LOAD_OK message. Gson maps the "statuses" array to
 * WeiboItem objects, which are sent as obj with "total_number" as arg1. Every failure path posts
 * the same what with no obj, so a failure arrives with a null obj and arg1 0.
 */
package com.dordevio.activity;

import android.os.Message;

import com.google.gson.Gson;
import com.dordevio.R;
import com.dordevio.type.WeiboItem;
import com.dordevio.util.CommonUtil;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WeiboListRequestListener implements RequestListener
{
	final WeiboListActivity activity;
	
	WeiboListRequestListener(WeiboListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onComplete(String response)
	{
		CommonUtil.logDebug("response=====", response);
		try
		{
			JSONObject jsonObject = new JSONObject(response);
			JSONArray jsonArray = jsonObject.getJSONArray("statuses");

			// The total travels with the list as arg1.
			int totalNumber = jsonObject.getInt("total_number");

			Gson gson = new Gson();
			// The TypeToken subclass carries the List<WeiboItem> type past erasure, so Gson builds
			// WeiboItem elements instead of maps.
			List<WeiboItem> list = gson.fromJson(jsonArray.toString(), new WeiboListRequestTypeToken(this).getType());
			// obtainMessage takes a pooled Message whose target is already this handler.
			Message msg = activity.handler.obtainMessage();
			msg.what = R.id.WEIBO_LOAD_OK;
			msg.obj = list;
			msg.arg1 = totalNumber;
			activity.handler.sendMessage(msg);
		}
		catch (JSONException e)
		{
			// On malformed JSON an empty message reports the failure.
			e.printStackTrace();
			activity.handler.sendEmptyMessage(R.id.WEIBO_LOAD_OK);
		}
	}

	@Override
	public void onError(WeiboException e)
	{
		// Request errors are logged and reported to the handler as an empty message.
		CommonUtil.logDebug("WeiboException=====", e.getLocalizedMessage());
		activity.handler.sendEmptyMessage(R.id.WEIBO_LOAD_OK);
	}

	@Override
	public void onIOException(IOException e)
	{
		// An I/O failure is logged and then gets the same empty message.
		CommonUtil.logDebug("IOException=====", e.getLocalizedMessage());
		activity.handler.sendEmptyMessage(R.id.WEIBO_LOAD_OK);
	}
}
