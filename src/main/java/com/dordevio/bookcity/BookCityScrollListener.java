package com.dordevio.bookcity;

import com.dordevio.R;
import android.widget.AbsListView;

import com.dordevio.net.SearchTask;

/**
 * 监听 BookCityActivity 中 ListView 滚动事件，负责加载下一页
 * 
 * ClassName BookCityScrollListener
 */
class BookCityScrollListener implements AbsListView.OnScrollListener{
	
	private BookCityActivity activity;

	BookCityScrollListener(BookCityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		//如果已经到页面的最后一项, 并且没有正在发起请求那么就发起请求..追加数据
		if (activity.books.size() < activity.totalCount 
						&& firstVisibleItem + visibleItemCount == totalItemCount 
						&& !activity.searching) {
			//判断有没有网络, 有的话就加载, 没有的话就提示用户
			if (activity.isNetworkAvailable()) {
				// Set only when a search is sent, so an offline attempt is retried on the next scroll.
				activity.searching = true;
				// Fetches activity.page for activity.keyword. Results come back tagged find_books.
				new SearchTask(activity.handler, R.id.find_books, activity.keyword, activity.page).execute(new String[0]);
			} else {
				activity.showToast(R.string.network_unavailable);
			}
		}
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

}
