/*
 * Requests the top-list array from Caldanex.getAllTopList, parses it into a List of TopResult via
 * TopListTypeToken, and posts the list to the caller's Handler under what.
 */
package com.dordevio.net;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.dordevio.caldanex.TopResult;
import com.caldanex.open.Caldanex;
import com.caldanex.open.model.CaldanexException;

import java.util.List;

import org.json.JSONArray;

public class TopListTask extends MyAsyncTask<String, Integer, List<TopResult>> {
	private static final String tag = TopListTask.class.getSimpleName();
	private Handler handler;
	private int what;

	//获得排行榜的所有榜单
	public TopListTask(Handler handler, int what) {
		this.handler = handler;
		this.what = what;
	}

	@Override
	protected List<TopResult> doInBackground(String... params) {
		JSONArray jsonArray = new JSONArray();
		
		// Null if the call or parsing throws, in which case the Message carries obj null.
		List<TopResult> topResultList = null;
		try {
			jsonArray = Caldanex.getAllTopList("1.0");
			Gson gson = new Gson();
			topResultList = gson.fromJson(jsonArray.toString(),
					new TopListTypeToken().getType());

		} catch (CaldanexException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return topResultList;
	}

	@Override
	protected void onPostExecute(List<TopResult> result) {
		Message msg = handler.obtainMessage();
		msg.obj = result;
		msg.what = what;
		// Only obj and what are set; there is no paging or count.
		handler.sendMessage(msg);
		super.onPostExecute(result);
	}
}
