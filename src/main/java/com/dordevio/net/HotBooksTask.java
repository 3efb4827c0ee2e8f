/*
 * Fetches one page of hot books as a JSON array with Caldanex.getHotBooks, converts it to a List
 * of BookHot through HotBooksTypeToken, and posts the list to the caller's Handler.
 */
package com.dordevio.net;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.dordevio.caldanex.BookHot;
import com.caldanex.open.Caldanex;
import com.caldanex.open.model.CaldanexException;

import java.util.List;

import org.json.JSONArray;

public class HotBooksTask extends MyAsyncTask<String, Integer, List<BookHot>> {
	private static final String tag = HotBooksTask.class.getSimpleName();
	private Handler handler;
	private int what;
	private int page;

	//获取热门图书信息
	public HotBooksTask(Handler handler, int page, int what) {
		this.handler = handler;
		this.page = page;
		this.what = what;
	}

	@Override
	protected List<BookHot> doInBackground(String... params) {
		// The empty array is replaced by the call's result before use; if the call throws, nothing
		// is parsed and null is returned.
		JSONArray jsonArray = new JSONArray();
		List<BookHot> mList = null;
		try {
			jsonArray = Caldanex.getHotBooks(page, 20, "1.0");
			Gson gson = new Gson();
			mList = gson.fromJson(jsonArray.toString(),
					new HotBooksTypeToken().getType());

		} catch (CaldanexException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;
	}

	@Override
	protected void onPostExecute(List<BookHot> result) {
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.obj = result;
		//硬传
		msg.arg1 = 40;
		handler.sendMessage(msg);
		super.onPostExecute(result);
	}

}
