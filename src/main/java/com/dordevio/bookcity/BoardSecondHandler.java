/*
 * Receives BoardSecondActivity's board book pages on the UI thread. A non-empty page is appended
 * to the list. An empty or null page hides the loading view, tells the user loading is complete,
 * and ends paging.
 */
package com.dordevio.bookcity;

import com.dordevio.R;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.dordevio.caldanex.BookCategory;

import java.util.List;

/**
 * 监听网络请求返回的数据的处理方法
 * 
 * ClassName BoardSecondHandler
 */
@SuppressLint("HandlerLeak")
class BoardSecondHandler extends Handler {

	private final BoardSecondActivity activity;
	
	BoardSecondHandler(BoardSecondActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		//数据返回之后清除标识
		activity.loading = false;
		// loading is cleared before the switch, so any reply, even an unknown one, lets the scroll
		// listener ask again.
		switch (msg.what) {
		case R.id.category_second:
			//板块书籍列表的返回
			List<BookCategory> categories = (List<BookCategory>) msg.obj;
			activity.totalCount = msg.arg1;
			if (categories == null || (categories != null && categories.size() == 0)) {
				//加载完毕之后提示用户
				activity.hideLoading();
				activity.showToast(R.string.load_completed);
				// This overwrites the server total just read from arg1. With 40 rows held,
				// totalCount becomes 40, so size() < totalCount fails and no more pages are
				// requested.
				activity.totalCount = activity.categories.size();
				activity.listView.removeFooterView(activity.footerView);
			} else {
				//追加数据
				activity.showCategories(categories);
			}
			break;
		// Other message codes only hide the loading view.
		default:
			activity.hideLoading();
			break;
		}
	}
}
