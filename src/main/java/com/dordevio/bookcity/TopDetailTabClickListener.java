/*
 * Switches TopDetailActivity to the ranking tapped in the side list. It updates the title and
 * selectedIndex, rebuilds the side list's adapter, and snaps the slide layout to page 0. When
 * online, it then reloads from page 1.
 */
package com.dordevio.bookcity;

import com.dordevio.R;
import android.view.View;
import android.widget.AdapterView;

import com.dordevio.net.MyAsyncTask;
import com.dordevio.net.TopDetailTask;

/**
 * 监听 TopDetailActivity 中 SlideLayout 的侧边栏中的列表项的点击事件
 * 
 * ClassName TopDetailTabClickListener
 */
class TopDetailTabClickListener implements AdapterView.OnItemClickListener {

	private final TopDetailActivity activity;
	
	TopDetailTabClickListener(TopDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 切换操作
		activity.setTitleText(activity.bookNames[position]);
		// matchIds and bookNames are parallel arrays, so the same position picks a ranking's id
		// and its title.
		activity.selectedIndex = activity.matchIds[position];
		activity.secondListView.setAdapter(new TextListAdapter(activity, activity, activity.selectedIndex, activity.bookNames));
		activity.slideLayout.snapToPage(0, false);
		if (activity.isNetworkAvailable()) {
			activity.showLoading();
			activity.loading = true;
			// page is reset to 1 so TopDetailHandler treats an empty reply as a first page and
			// clears the old ranking's books.
			activity.page = 1;
			// Any load still running for the previous ranking is cancelled before the new task
			// takes its place in loadTask.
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
