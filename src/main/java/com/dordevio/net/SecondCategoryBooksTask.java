/*
 * Loads one page of books for a category and subcategory pair via
 * Caldanex.getBookListOfSecondCategory, parses the response into CategoryResult, and keeps its
 * book list and count. The handler later receives the list as obj and the count as arg1 under the
 * caller's what.
 */
package com.dordevio.net;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.dordevio.caldanex.BookCategory;
import com.dordevio.caldanex.CategoryResult;
import com.caldanex.open.Caldanex;
import com.caldanex.open.model.CaldanexException;

import java.util.List;

import org.json.JSONObject;

public class SecondCategoryBooksTask extends
		MyAsyncTask<String, Integer, List<BookCategory>> {
	private static final String tag = SecondCategoryBooksTask.class
			.getSimpleName();
	private Handler handler;
	private int what;
	private int page;
	private int categoryId;
	private int subCategoryId;
	private int total;

	//获得第二层分类下面的书籍列表
	public SecondCategoryBooksTask(Handler handler, int what, int page,
			int categoryId, int subCategoryId) {
		this.handler = handler;
		this.what = what;
		this.page = page;
		this.categoryId = categoryId;
		this.subCategoryId = subCategoryId;
	}

	@Override
	protected List<BookCategory> doInBackground(String... params) {
		// Left null, with total at 0, if the call or Gson parsing throws; each catch only prints
		// the trace.
		List<BookCategory> list = null;
		try {
			// Argument order is page, page size, category, subcategory.
			JSONObject response = Caldanex.getBookListOfSecondCategory(
					page, 20, categoryId, subCategoryId, "1.0");
			CategoryResult categoryResult = new Gson().fromJson(
					response.toString(), CategoryResult.class);
			list = categoryResult.getBooklist();
			// total is written here on the pool thread and read later in onPostExecute on the
			// handler's thread; the message queue hand-off orders the two.
			total = categoryResult.getCount();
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
		msg.obj = result;
		msg.what = what;
		msg.arg1 = total;
		handler.sendMessage(msg);
		super.onPostExecute(result);
	}

}
