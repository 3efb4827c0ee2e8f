/*
 * Handles hot-book page replies for HotBookActivity. A non-empty page is appended along with the
 * server's total. An empty or null page ends paging.
 */
package com.dordevio.bookcity;

import com.dordevio.R;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.dordevio.caldanex.BookHot;

import java.util.List;

/**
 * 监听网络请求返回的数据的处理方法
 * 
 * ClassName HotBookHandler
 */
@SuppressLint("HandlerLeak")
class HotBookHandler extends Handler {

	private final HotBookActivity activity;

	HotBookHandler(HotBookActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		// Cleared before the switch, so the scroll listener may ask for more after any reply.
		activity.loading = false;
		switch (msg.what) {
		//加载书籍的返回
		case R.id.book_hot_totalpages:
			List<BookHot> books = (List<BookHot>) msg.obj;
			activity.totalCount = msg.arg1;
			if (books == null || (books != null && books.size() == 0)) {
				//加载完毕之后提示用户
				activity.hideLoading();
				activity.showToast(R.string.load_completed);
				// Setting totalCount to the rows held, for example 60, makes the scroll listener's
				// size() < totalCount check fail. The loading footer is then removed.
				activity.totalCount = activity.books.size();
				activity.listView.removeFooterView(activity.footerView);
			} else {
				//追加数据
				activity.appendBooks(books, activity.totalCount);
			}
			break;
		}

	}
}
