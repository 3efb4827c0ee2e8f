/*
 * Opens BookDetail for the tapped ranked book, passing its id as the int extra bookId.
 */
package com.dordevio.bookcity;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.dordevio.caldanex.Book;

/**
 * 监听 TopDetailActivity 中的列表项的点击事件
 * 
 * ClassName TopDetailItemClickListener
 */
class TopDetailItemClickListener implements AdapterView.OnItemClickListener {

	private final TopDetailActivity activity;

	TopDetailItemClickListener(TopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, BookDetail.class);
		// Reading through parent's adapter keeps position correct when the ListView adds header or
		// footer rows.
		Adapter adapter = parent.getAdapter();
		Book book = (Book) adapter.getItem(position);
		intent.putExtra("bookId", (int) book.getId());
		activity.startActivity(intent);
	}
}
