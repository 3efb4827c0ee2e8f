package com.dordevio.bookcity;

import com.dordevio.R;
import android.widget.AbsListView;

import com.dordevio.net.CommentListTask;

/**
 * 监听 BookCommentActivity 中 ListView 的滚动事件
 * 
 * ClassName BookCommentScrollListener
 */
class BookCommentScrollListener implements AbsListView.OnScrollListener{
	
	private final BookCommentActivity activity;
	
	BookCommentScrollListener(BookCommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, 
					int totalItemCount) {
		//如果已经到页面的最后一项, 并且没有正在发起请求那么就发起请求..追加数据
		if (activity.comments.size() < activity.totalCount 
				&& firstVisibleItem + visibleItemCount == totalItemCount 
				&& !activity.loading) {
			//判断有没有网络, 有的话就加载, 没有的话就提示用户
			if (activity.isNetworkAvailable()) {
				// Set only when a request is sent, so an offline attempt is retried on the next scroll.
				activity.loading = true;
				// Requests activity.page of comments for bookId. The reply is tagged
				// book_comment_totalpages.
				new CommentListTask(activity.handler, activity.page, activity.bookId, 
												R.id.book_comment_totalpages).execute(new String[0]);
			} else {
				activity.showToast(R.string.network_unavailable);
			}
		}
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

}
