/*
 * Searches by keyword through Caldanex.getSearchResult for one page, parses the response into
 * SearchResult, and keeps its matches and book count. onPostExecute posts the matches as obj, the
 * count as arg1 and the keyword in a Bundle under "key", so the receiver can read which query the
 * result answers.
 */
package com.dordevio.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.dordevio.caldanex.Book;
import com.dordevio.caldanex.SearchResult;
import com.caldanex.open.Caldanex;
import com.caldanex.open.model.CaldanexException;

import java.util.List;

import org.json.JSONObject;

public class SearchTask extends MyAsyncTask<String, Integer, List<Book>> {
	private static final String tag = SearchTask.class.getSimpleName();
	private Handler handler;
	private String keyWord;
	private int page;
	private int total;
	private int what;

	//搜索
	public SearchTask(Handler handler, int what, String key, int page) {
		this.handler = handler;
		this.what = what;
		keyWord = key;
		this.page = page;
	}

	@Override
	protected List<Book> doInBackground(String... params) {
		// Null, and total 0, when the search call or parsing throws.
		List<Book> list = null;
		try {
			JSONObject response = Caldanex.getSearchResult(keyWord, page, 20,
					"txt", 0, "1.0");
			SearchResult searchResult = new Gson().fromJson(response.toString(),
					SearchResult.class);
			list = searchResult.getMatches();
			total = searchResult.getBookcount();
		} catch (CaldanexException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	protected void onPostExecute(List<Book> result) {
		Message msg = handler.obtainMessage();
		msg.obj = result;
		msg.what = what;
		msg.arg1 = total;
		// The Bundle is attached with setData, apart from obj, so the list and the keyword travel
		// in the same Message.
		Bundle bundle = new Bundle();
		bundle.putString("key", keyWord);
		msg.setData(bundle);
		handler.sendMessage(msg);
		super.onPostExecute(result);
	}
}
