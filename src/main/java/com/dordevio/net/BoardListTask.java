/*
 * Loads one page of board entries with Caldanex.getBoardList, maps the JSON to BoardListResult
 * with Gson, and returns its board list while saving its total in a field. onPostExecute, called
 * from InternalHandler, sends the list as obj and the total as arg1 under the caller's what code.
 */
package com.dordevio.net;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.dordevio.caldanex.BoardListResult;
import com.dordevio.caldanex.BoardListItem;
import com.caldanex.open.Caldanex;
import com.caldanex.open.model.CaldanexException;

import java.util.List;

import org.json.JSONObject;

public class BoardListTask extends MyAsyncTask<String, Integer, List<BoardListItem>> {
	private static final String tag = BoardListTask.class.getSimpleName();
	private Handler handler;
	private int what;
	private int page;
	private int total;

	/**
	 * 获得排行的所有书单
	 * */
	public BoardListTask(Handler handler, int what, int page) {
		this.handler = handler;
		this.what = what;
		this.page = page;
	}

	@Override
	protected List<BoardListItem> doInBackground(String... params) {
		// Returned as null, with total left at 0, if anything in the try block throws; both catch
		// blocks only print the trace.
		List<BoardListItem> boardList = null;
		try {
			JSONObject response = Caldanex.getBoardList(page, 20, "1.0");
			BoardListResult boardListResult = new Gson().fromJson(
					response.toString(), BoardListResult.class);
			boardList = boardListResult.getBoardlist();
			total = boardListResult.getTotal();
		} catch (CaldanexException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return boardList;
	}

	@Override
	protected void onPostExecute(List<BoardListItem> result) {
		Message msg = handler.obtainMessage();
		msg.obj = result;
		msg.what = what;
		msg.arg1 = total;
		handler.sendMessage(msg);
		super.onPostExecute(result);
	}
}
