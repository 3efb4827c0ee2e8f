/*
 * Requests the top-level category array with Caldanex.getCategoryList, converts it into a List of
 * CategoryResultFirst using the generic type carried by CategoryListTypeToken, and delivers it to
 * the caller's Handler under what.
 */
package com.dordevio.net;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.dordevio.caldanex.CategoryResultFirst;
import com.caldanex.open.Caldanex;
import com.caldanex.open.model.CaldanexException;

import java.util.List;

import org.json.JSONArray;

public class CategoryListTask extends MyAsyncTask<String, Integer, List<CategoryResultFirst>> {
	private static final String tag = CategoryListTask.class.getSimpleName();
	private Handler handler;
	private int what;

	//获得分类列表
	public CategoryListTask(Handler handler, int what) {
		this.handler = handler;
		this.what = what;
	}

	@Override
	protected List<CategoryResultFirst> doInBackground(String... params) {
		List<CategoryResultFirst> categoryResultList = null;
		try {
			JSONArray jsonArray = Caldanex.getCategoryList("1.0");
			Gson gson = new Gson();
			// The token supplies the full List<CategoryResultFirst> type; with a plain List.class
			// Gson would not know to build CategoryResultFirst elements.
			categoryResultList = gson.fromJson(jsonArray.toString(),
					new CategoryListTypeToken().getType());
		} catch (CaldanexException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return categoryResultList;
	}

	@Override
	protected void onPostExecute(List<CategoryResultFirst> result) {
		Message msg = handler.obtainMessage();
		// No count is sent; obj is null if the request or parsing failed.
		msg.obj = result;
		msg.what = what;
		handler.sendMessage(msg);
		super.onPostExecute(result);
	}

}
