/*
 * Loads the next page of a sub-category's books for CategoryThirdActivity when its list reaches
 * the last row. It sends page, categoryId and subCategoryId. The reply arrives on the activity's
 * handler under category_third_totalpages.
 */
package com.dordevio.bookcity;

import com.dordevio.R;
import android.widget.AbsListView;

import com.dordevio.net.SecondCategoryBooksTask;

/**
 * 监听 CategoryThirdActivity 中 ListView 的滚动事件
 * 
 * ClassName CategoryThirdScrollListener
 */
class CategoryThirdScrollListener implements AbsListView.OnScrollListener {
	private final CategoryThirdActivity activity;
	
	CategoryThirdScrollListener(CategoryThirdActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Paging stops once categories.size() reaches totalCount. For example, with 30 of 30 loaded,
	 * no further request is made.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		//如果已经到页面的最后一项, 并且没有正在发起请求那么就发起请求..追加数据
		if (activity.categories.size() < activity.totalCount 
				&& firstVisibleItem + visibleItemCount == totalItemCount && !activity.loading ) {
			//判断有没有网络, 有的话就加载, 没有的话就提示用户
			if (activity.isNetworkAvailable()) {
				// loading is set before the task starts, so scroll events fired while it runs do
				// not launch a second request.
				activity.loading = true;
				new SecondCategoryBooksTask(activity.handler, R.id.category_third_totalpages, activity.page
						, activity.categoryId, activity.subCategoryId).execute(new String[0]);
			} else {
				activity.showToast(R.string.network_unavailable);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}
}
