/*
 * Loads ranking details by type: for R.id.topdetail it fetches one page of a top list with
 * Caldanex.getTopInfoById, parses TopResultDetail and keeps its book list and count. For
 * R.id.rank_author, R.id.rank_holiday or any other type nothing is requested and the result is
 * null. The type is also sent as msg.what.
 */
package com.dordevio.net;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.dordevio.R;
import com.dordevio.caldanex.Book;
import com.dordevio.caldanex.TopResultDetail;
import com.caldanex.open.Caldanex;
import com.caldanex.open.model.CaldanexException;

import java.util.List;

import org.json.JSONObject;

public class TopDetailTask extends MyAsyncTask<String, Integer, List<Book>> {
	private static final String tag = TopDetailTask.class.getSimpleName();
	private Handler handler;
	private int page, topId, type;
	private int total;

	//获取榜单的详细信息
	public TopDetailTask(Handler handler, int page, int id, int type) {
		this.handler = handler;
		this.page = page;
		this.topId = id;
		this.type = type;
	}

	@Override
	protected List<Book> doInBackground(String... params) {
		List<Book> list = null;
		try {
			// type chooses both the request here and the message fields filled in onPostExecute,
			// so the two switches must stay in step.
			switch (type) {
			case R.id.topdetail: {
				JSONObject response = Caldanex.getTopInfoById(topId, page, 20,
						"1.0");
				TopResultDetail topResultDetail = new Gson().fromJson(
						response.toString(), TopResultDetail.class);
				list = topResultDetail.getBooklist();
				// total is set only on this branch; other types leave it at 0.
				total = topResultDetail.getCount();

				break;
			}
			case R.id.rank_author: {
				break;
			}
			case R.id.rank_holiday: {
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
		return list;
	}

	@Override
	protected void onPostExecute(List<Book> result) {
		Message msg = handler.obtainMessage();
		msg.what = type;
		// Only topdetail carries the list and total; other types post a message with just what.
		switch (type) {
		case R.id.topdetail : {
			msg.obj = result;
			msg.arg1 = total;
			break;
		}
		default :
			break;
		}
		handler.sendMessage(msg);
		super.onPostExecute(result);
	}
}
