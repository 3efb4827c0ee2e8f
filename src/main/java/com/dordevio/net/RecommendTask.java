/*
 * Fetches a list of RecResult for one book id, choosing the request by type: R.id.rec_book calls
 * getRecBooksById and R.id.rec_author calls getRecAuthorBooksById. The same type value is reused
 * as msg.what, so the receiver tells the two kinds of result apart by the resource id it passed
 * in.
 */
package com.dordevio.net;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.dordevio.R;
import com.dordevio.caldanex.RecResult;
import com.caldanex.open.Caldanex;
import com.caldanex.open.model.CaldanexException;

import java.util.List;

import org.json.JSONArray;

public class RecommendTask extends MyAsyncTask<String, Integer, List<RecResult>> {
	private static final String tag = RecommendTask.class.getSimpleName();
	private Handler handler;
	private int id;
	private int type;

	public RecommendTask(Handler handler, int id, int type) {
		this.handler = handler;
		this.id = id;
		this.type = type;
	}

	@Override
	protected List<RecResult> doInBackground(String... params) {
		JSONArray jsonArray = new JSONArray();
		List<RecResult> mList = null;
		try {
			// Any other type matches neither case, so no request is made and null is returned.
			switch (type) {
			case R.id.rec_book
					: {// 如果是查找某本书的推荐的书单
				jsonArray = Caldanex.getRecBooksById(id, 6, "1.0");
				Gson gson = new Gson();
				mList = gson.fromJson(jsonArray.toString(),
						new RecBooksTypeToken().getType());
				break;
			}
			case R.id.rec_author: {// 如果是查找该书作者的其他图书的书单
				jsonArray = Caldanex.getRecAuthorBooksById(id, "1.0");
				Gson gson = new Gson();
				mList = gson.fromJson(jsonArray.toString(),
						new RecAuthorBooksTypeToken().getType());
				break;
			}
			default :
				break;
			}
		} catch (CaldanexException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;
	}

	@Override
	protected void onPostExecute(List<RecResult> result) {
		Message msg = handler.obtainMessage();
		msg.what = type;
		msg.obj = result;
		// No arg1 is set, so these lists carry no total count.
		handler.sendMessage(msg);
		super.onPostExecute(result);
	}

}
