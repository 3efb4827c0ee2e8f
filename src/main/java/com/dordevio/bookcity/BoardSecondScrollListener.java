/*
 * Requests the next page of a board's books for BoardSecondActivity once its list shows the last
 * row. It sends pageNumber and boardId. BoardSecondHandler receives the reply under
 * category_second and clears the loading flag.
 */
package com.dordevio.bookcity;

import com.dordevio.R;
import android.widget.AbsListView;

import com.dordevio.net.BoardBooksTask;

/**
 * 监听 BoardSecondActivity 中 ListView 的滚动事件
 * 
 * ClassName BoardSecondScrollListener
 */
class BoardSecondScrollListener implements AbsListView.OnScrollListener {

	private final BoardSecondActivity activity;
	
	BoardSecondScrollListener(BoardSecondActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * All three checks must pass: fewer categories than totalCount, the last row on screen, and no
	 * pending request. For example, 10 + 5 == 15 rows means the bottom is visible.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		//如果已经到页面的最后一项, 并且没有正在发起请求那么就发起请求..追加数据
		if (activity.categories.size() < activity.totalCount 
				&& firstVisibleItem + visibleItemCount == totalItemCount 
				&& !activity.loading ) {
			// Offline, loading is not set, so a later scroll retries.
			if (activity.isNetworkAvailable()) {
				activity.loading = true;
				new BoardBooksTask(activity.handler, R.id.category_second, activity.pageNumber, activity.boardId).execute(new String[0]);
			} else {
				activity.showToast(R.string.network_unavailable);
			}
		}
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

}
