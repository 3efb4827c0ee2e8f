/*
 * Loads the next page of boards for BoardActivity when its list shows the last row. The activity's
 * loading flag blocks a second request while one is pending. The reply goes to the activity's
 * handler under LoadBoardsFinish, with activity.page as the page to fetch.
 */
package com.dordevio.bookcity;

import com.dordevio.R;
import android.widget.AbsListView;

import com.dordevio.net.BoardListTask;

/**
 * 监听 BoardActivity 中 ListView 滚到到底的事件
 * 
 * ClassName BoardScrollListener
 */
class BoardScrollListener implements AbsListView.OnScrollListener {

	private final BoardActivity activity;
	
	BoardScrollListener(BoardActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * A request needs fewer boards than totalCount, the bottom row visible, and no pending load.
	 * For example, first row 12 plus 8 visible rows equals 20 total rows, which means the end is
	 * shown.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		//如果已经到页面的最后一项, 并且没有正在发起请求那么就发起请求..追加数据
		if (activity.boardList.size() < activity.totalCount 
				&& firstVisibleItem + visibleItemCount == totalItemCount 
				&& !activity.loading) {
			// When offline, loading stays false, so the next scroll to the bottom shows the toast
			// again and retries.
			if ( activity.isNetworkAvailable()) {
				//标记正在加载，防止重复请求
				activity.loading = true;
				//传入当前页码发起异步请求
				new BoardListTask(activity.handler, R.id.LoadBoardsFinish, activity.page).execute(new String[0]);
			} else {
				activity.showToast(R.string.network_unavailable);
			}
		}
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

}
