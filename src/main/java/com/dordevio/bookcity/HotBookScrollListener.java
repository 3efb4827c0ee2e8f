/*
 * Requests the next page of hot books for HotBookActivity when its list shows the last row and no
 * request is pending. HotBookHandler handles the reply under book_hot_totalpages.
 */
package com.dordevio.bookcity;

import com.dordevio.R;
import android.widget.AbsListView;

import com.dordevio.net.HotBooksTask;

/**
 * 监听 HotBookActivity 中 ListView 的滚动事件
 * 
 * ClassName HotBookScrollListener
 */
class HotBookScrollListener implements AbsListView.OnScrollListener{

	private final HotBookActivity activity;
	
	HotBookScrollListener(HotBookActivity activity){
		this.activity = activity;
	}
	
	/**
	 * For example, first row 15 plus 5 visible equals 20 rows; with 20 of 100 books held, page
	 * activity.page is requested.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		//数据集大小小于总数量并且滚动到最后一项
		if (activity.books.size() < activity.totalCount
				&& firstVisibleItem + visibleItemCount == totalItemCount && !activity.loading) {
			// Offline, loading stays false, so the next scroll to the bottom retries.
			if (activity.isNetworkAvailable()) {
				activity.loading = true;
				new HotBooksTask(activity.handler, activity.page, R.id.book_hot_totalpages).execute(new String[0]);
			} else {
				activity.showToast(R.string.network_unavailable);
			}
		}
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

}
