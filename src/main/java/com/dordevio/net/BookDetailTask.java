/*
 * Fetches a single book by id with Caldanex.getBookDetailById, maps the whole JSON object straight
 * onto Book with Gson, and posts that Book to the caller's Handler under the given what code.
 */
package com.dordevio.net;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.dordevio.caldanex.Book;
import com.caldanex.open.Caldanex;
import com.caldanex.open.model.CaldanexException;

import org.json.JSONObject;

public class BookDetailTask extends MyAsyncTask<String, Integer, Book> {
	private static final String tag = BookDetailTask.class.getSimpleName();
	private Handler handler;
	private int what;
	private int bookId;

	//获得图书详情
	public BookDetailTask(Handler handler, int bookId, int what) {
		this.handler = handler;
		this.bookId = bookId;
		this.what = what;
	}

	@Override
	protected Book doInBackground(String... params) {
        // Null on any exception, so the receiver must handle a Message whose obj is null.
        Book mBook = null;
		try {
			JSONObject response = Caldanex.getBookDetailById(bookId, "1.0");
			mBook = new Gson().fromJson(response.toString(), Book.class);
		} catch (CaldanexException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mBook;
	}

	@Override
	protected void onPostExecute(Book result) {
		Message msg = handler.obtainMessage();
        // No arg1 is set here, unlike the paged tasks.
        msg.obj = result;
		msg.what = what;
		handler.sendMessage(msg);
		super.onPostExecute(result);
	}
}
