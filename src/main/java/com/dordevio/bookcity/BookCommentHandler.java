/*
 * Handles comment-list replies for BookCommentActivity. It shows the returned comments, or a
 * load-failed toast when the list is null.
 */
package com.dordevio.bookcity;

import com.dordevio.R;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.dordevio.caldanex.CmntItem;

import java.util.List;

/**
 * 监听 BookComment 网络请求返回的数据的处理方法
 * 
 * ClassName BookCommentHandler
 */
@SuppressLint("HandlerLeak")
class BookCommentHandler extends Handler {

	private final BookCommentActivity activity;
	
	BookCommentHandler(BookCommentActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		activity.loading = false;
		// loading is cleared first so the scroll listener may request the next page. An empty but
		// non-null list still goes to showComments.
		switch (msg.what) {
		//书评列表页面
		case R.id.book_comment_totalpages:
			List<CmntItem> comments = (List<CmntItem>) msg.obj;
			activity.totalCount = msg.arg1;
			if (comments == null) {
				//没有有效结果
				activity.hideLoading();
				activity.showToast(R.string.loaded_data_failed);
			} else {
				//展示结果
				activity.showComments(comments);
			}
			break;
		}
	}

}
