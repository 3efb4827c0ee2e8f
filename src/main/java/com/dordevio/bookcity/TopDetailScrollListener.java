/*
 * Loads the next ranking page for TopDetailActivity when its list reaches the last row. It passes
 * the selected ranking id and keeps the task in loadTask. The reply arrives under topdetail.
 */
package com.dordevio.bookcity;

import com.dordevio.R;
import android.widget.AbsListView;

import com.dordevio.net.MyAsyncTask;
import com.dordevio.net.TopDetailTask;

/**
 * 监听 TopDetailActivity 中 ListView 的滚动事件
 * 
 * ClassName TopDetailScrollListener
 */
class TopDetailScrollListener implements AbsListView.OnScrollListener{

	private final TopDetailActivity activity;
	
	TopDetailScrollListener(TopDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 数据集大小小于总数量并且滚动到最后一项
		if (activity.books.size() < activity.totalCount
				&& firstVisibleItem + visibleItemCount == totalItemCount && !activity.loading) {
			if (activity.isNetworkAvailable()) {
				activity.loading = true;
				// A loadTask still running, such as one started by a tab switch, is cancelled
				// before the new task replaces it. This way loadTask always refers to the newest
				// request.
				if (activity.loadTask != null
						&& activity.loadTask.getStatus() == MyAsyncTask.Status.RUNNING) {
					activity.loadTask.cancel(true);
				}
				activity.loadTask = new TopDetailTask(activity.handler,
						activity.page, activity.selectedIndex,
						R.id.topdetail);
				activity.loadTask.execute(new String[0]);
			} else {
				activity.showToast(R.string.network_unavailable);
			}
		}
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

}
