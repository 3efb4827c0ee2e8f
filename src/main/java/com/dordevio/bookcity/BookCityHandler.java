/*
 * Handles search replies for BookCityActivity. A non-empty find_books list is shown in the
 * results. An empty or null result opens OnlineActivity on an external web search page for what
 * the user typed.
 */
package com.dordevio.bookcity;

import com.dordevio.R;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dordevio.activity.OnlineActivity;
import com.dordevio.caldanex.Book;

import java.net.URLEncoder;
import java.util.List;

/**
 * 用于监听网络请求返回的数据的处理方法
 * 
 * ClassName BookCityHandler
 */
@SuppressLint("HandlerLeak")
class BookCityHandler extends Handler {
	
	private final BookCityActivity activity;
	
	BookCityHandler(BookCityActivity activity) {
		this.activity = activity;
	}
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		//请求已返回，清除搜索中的标识
		activity.searching = false;
		// searching is reset before the switch so any reply re-enables BookCityScrollListener.
		// Codes other than find_books are otherwise ignored.
		switch (msg.what) {
		//获取到了数据
		case R.id.find_books:
			List<Book> results = (List<Book>) msg.obj;
			activity.totalCount = msg.arg1;
			if (results == null || results != null && results.size() == 0) {
				//没有有效结果
				activity.hideLoading();
				Intent intent = new Intent(activity, OnlineActivity.class);
				// The search input is first converted by activity.encoder and then URL-encoded as
				// the key query parameter.
				intent.putExtra("url", "http://ad2.easou.com:8080/j10ad/ea2.jsp?channel=11&wver=t&cid=YOUR_CID&key=" + URLEncoder.encode(activity.encoder.convert(activity.searchInput)));
				activity.startActivity(intent);
			} else {
				//展示结果
				activity.showBooks(results);
			}
			break;
		}
	}

}
