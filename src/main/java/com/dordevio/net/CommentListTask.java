/*
 * Loads one page of comments for a book through Caldanex.getCommentByBookId, parses the object
 * into CmntResult, and keeps its comment list plus total. After the pool thread returns,
 * onPostExecute posts the list as obj and the total as arg1 to the caller's Handler.
 */
package com.dordevio.net;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.dordevio.caldanex.CmntItem;
import com.dordevio.caldanex.CmntResult;
import com.caldanex.open.Caldanex;
import com.caldanex.open.model.CaldanexException;

import java.util.List;

import org.json.JSONObject;

public class CommentListTask extends MyAsyncTask<String, Integer, List<CmntItem>> {
	private static final String tag = CommentListTask.class.getSimpleName();
	private Handler handler;
	private int page, bookId, what;
	private int total;

	//获得书评列表
	public CommentListTask(Handler handler, int page, int id, int what) {
		this.handler = handler;
		this.page = page;
		bookId = id;
		this.what = what;
	}

	@Override
	protected List<CmntItem> doInBackground(String... params) {
		// Remains null, and total stays 0, if the call or parsing throws; the caller then receives
		// obj null and arg1 0.
		List<CmntItem> list = null;
		try {
			JSONObject response = Caldanex.getCommentByBookId(page, 20, bookId,
					"1.0");
			CmntResult cmntResult = new Gson().fromJson(response.toString(),
					CmntResult.class);
			list = cmntResult.getCmntlist();
			total = cmntResult.getTotal();
		} catch (CaldanexException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	protected void onPostExecute(List<CmntItem> result) {
		Message msg = handler.obtainMessage();
		msg.obj = result;
		msg.what = what;
		msg.arg1 = total;
		handler.sendMessage(msg);
		super.onPostExecute(result);
	}

}
