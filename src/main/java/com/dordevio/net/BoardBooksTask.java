/*
 * Fetches one board's page of books through Caldanex.getBoardById on a pool thread, parses it with
 * Gson into a BoardResult, and keeps its book list and count. When InternalHandler later calls
 * onPostExecute, both go to the caller's Handler in one Message, with obj as the list and arg1 as
 * the count.
 */
package com.dordevio.net;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.dordevio.caldanex.BoardResult;
import com.dordevio.caldanex.BookCategory;
import com.caldanex.open.Caldanex;
import com.caldanex.open.model.CaldanexException;

import java.util.List;

import org.json.JSONObject;

/**
 * Loads one page of books for boardId, 20 per page.
 */
public class BoardBooksTask extends MyAsyncTask<String, Integer, List<BookCategory>> {
	private static final String tag = BoardBooksTask.class.getSimpleName();
	private Handler handler;
	private int what;
	private int total;
	private int page;
	private int boardId;

	public BoardBooksTask(Handler handler, int what, int page, int id) {
		this.handler = handler;
		this.what = what;
		this.page = page;
		this.boardId = id;
	}

	@Override
	protected List<BookCategory> doInBackground(String... params) {
		// Stays null, and total stays 0, when the request or parsing throws, so the caller then
		// sees obj null and arg1 0.
		List<BookCategory> list = null;
		try {
			JSONObject response = Caldanex.getBoardById(page, 20, boardId,
					"1.0");
			BoardResult boardResult = new Gson().fromJson(response.toString(),
					BoardResult.class);
			list = boardResult.getBooklist();
			total = boardResult.getCount();
		} catch (CaldanexException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	protected void onPostExecute(List<BookCategory> result) {
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.obj = result;
		msg.arg1 = total;
		handler.sendMessage(msg);
		super.onPostExecute(result);
	}
}
