/*
 * Fetches the subcategory array for one category id with Caldanex.getSecondCategoryList, converts
 * it to a List of CategoryResultSecond through SecondCategoryTypeToken, and sends the list to the
 * caller's Handler under what.
 */
package com.dordevio.net;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.dordevio.caldanex.CategoryResultSecond;
import com.caldanex.open.Caldanex;
import com.caldanex.open.model.CaldanexException;

import java.util.List;

import org.json.JSONArray;

public class SecondCategoryTask extends MyAsyncTask<String, Integer, List<CategoryResultSecond>> {
	private static final String tag = SecondCategoryTask.class.getSimpleName();
	private Handler handler;
	private int what;
	private int categoryId;

	//获得第二层分类列表
	public SecondCategoryTask(Handler handler, int what, int categoryId) {
		this.handler = handler;
		this.what = what;
		this.categoryId = categoryId;
	}

	@Override
	protected List<CategoryResultSecond> doInBackground(String... params) {
		// Replaced by the response before it is parsed; if the call throws, nothing is parsed and
		// null is returned.
		JSONArray jsonArray = new JSONArray();
		List<CategoryResultSecond> mList = null;
		try {
			jsonArray = Caldanex.getSecondCategoryList(categoryId, "1.0");
			Gson gson = new Gson();
			mList = gson.fromJson(jsonArray.toString(),
					new SecondCategoryTypeToken().getType());

		} catch (CaldanexException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mList;
	}

	@Override
	protected void onPostExecute(List<CategoryResultSecond> result) {
		Message msg = handler.obtainMessage();
		msg.obj = result;
		// No count is passed; only obj and what are set, and obj is null after a failure.
		msg.what = what;
		handler.sendMessage(msg);
		super.onPostExecute(result);
	}

}
