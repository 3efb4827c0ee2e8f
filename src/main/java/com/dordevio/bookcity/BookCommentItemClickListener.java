/*
 * Opens the tapped comment's URL in OnlineActivity, reading the comment from activity.comments by
 * position.
 */
package com.dordevio.bookcity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dordevio.activity.OnlineActivity;

/**
 * 监听 BookCommentActivity 中列表项的点击事件
 * 
 * ClassName BookCommentItemClickListener
 */
class BookCommentItemClickListener implements AdapterView.OnItemClickListener {

	private final BookCommentActivity activity;
	
	BookCommentItemClickListener(BookCommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long rowId) {
		Intent intent = new Intent(activity, OnlineActivity.class);
		// position must line up with the order of activity.comments, since the row is not read
		// through the adapter.
		intent.putExtra("url", activity.comments.get(position).getUrl());
		activity.startActivity(intent);
	}

}
