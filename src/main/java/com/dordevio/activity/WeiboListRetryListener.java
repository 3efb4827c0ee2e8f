/*
 * Parses a response the same way as the request listener but without logging. The "statuses" array
 * becomes a WeiboItem list, sent in a WEIBO_LOAD_OK message with "total_number" as arg1, and each
 * failure sends that what with no data.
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

class WeiboListRetryListener implements RequestListener
{
	final WeiboListActivity activity;
	
	WeiboListRetryListener(WeiboListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onComplete(String response)
	{
		try
		{
			JSONObject jsonObject = new JSONObject(response);
			JSONArray jsonArray = jsonObject.getJSONArray("statuses");

			// A missing "total_number" also throws JSONException, so no message is ever sent with
			// a partial list.
			int totalNumber = jsonObject.getInt("total_number");

			Gson gson = new Gson();
			// The WeiboListRetryTypeToken subclass keeps WeiboItem as the element type for Gson.
			List<WeiboItem> list = gson.fromJson(jsonArray.toString(), new WeiboListRetryTypeToken(this).getType());
			Message msg = activity.handler.obtainMessage();
			msg.what = R.id.WEIBO_LOAD_OK;
			msg.obj = list;
			msg.arg1 = totalNumber;
			activity.handler.sendMessage(msg);
		}
		catch (JSONException e)
		{
			// A malformed response posts an empty message.
			e.printStackTrace();
			activity.handler.sendEmptyMessage(R.id.WEIBO_LOAD_OK);
		}
	}

	/**
	 * onError and onIOException send the handler an empty message, so a failed retry still ends.
	 */
	@Override
	public void onError(WeiboException arg0)
	{
		activity.handler.sendEmptyMessage(R.id.WEIBO_LOAD_OK);
	}

	@Override
	public void onIOException(IOException arg0)
	{
		activity.handler.sendEmptyMessage(R.id.WEIBO_LOAD_OK);
	}

}
