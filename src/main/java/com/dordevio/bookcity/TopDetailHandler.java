/*
 * Handles ranking page replies for TopDetailActivity. A non-empty page is appended. An empty or
 * null page ends paging, and on the first page it also clears the list.
 */
package com.dordevio.bookcity;

import com.dordevio.R;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.dordevio.caldanex.Book;

import java.util.List;

/**
 * 监听 TopDetail 中网络请求返回的数据的处理方法
 * 
 * ClassName TopDetailHandler
 */
@SuppressLint("HandlerLeak")
class TopDetailHandler extends Handler {

	private final TopDetailActivity activity;

	TopDetailHandler(TopDetailActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		// loading is cleared first so TopDetailScrollListener and the tab listener can request
		// again after any reply.
		activity.loading = false;
		switch (msg.what) {
		// 加载书籍的返回
		case R.id.topdetail:
			List<Book> books = (List<Book>) msg.obj;
			activity.totalCount = msg.arg1;
			if (books == null || (books != null && books.size() == 0)) {
				// 加载完毕之后提示用户
				activity.hideLoading();
				activity.showToast(R.string.load_completed);
				// An empty first page (e.g. after switching ranking) also drops the previous ranking's books.
				if (activity.page <= 1) {
					activity.books.clear();
					activity.adapter.notifyDataSetChanged();
				}
				// Setting totalCount to the rows held stops paging. After a cleared first page, it
				// becomes 0.
				activity.totalCount = activity.books.size();
				activity.listView.removeFooterView(activity.footerView);
			} else {
				// 追加数据
				activity.appendBooks(books);
			}
			break;
		}
	}

}
