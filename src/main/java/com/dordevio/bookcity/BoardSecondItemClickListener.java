/*
 * Opens BookDetail for the tapped row of BoardSecondActivity's list, passing the book id as the
 * int extra bookId.
 */
package com.dordevio.bookcity;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.dordevio.caldanex.BookCategory;

/**
 * 监听 BoardSecondActivity 中 ListView 中的列表项的点击事件
 * 
 * ClassName BoardSecondItemClickListener
 */
class BoardSecondItemClickListener implements AdapterView.OnItemClickListener {

	private final BoardSecondActivity activity;
	
	BoardSecondItemClickListener(BoardSecondActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, BookDetail.class);
		// The row is read through the adapter that parent reports rather than a list field. This
		// keeps position aligned with any header or footer rows the ListView adds.
		Adapter adapter = parent.getAdapter();
		BookCategory category = (BookCategory)adapter.getItem(position);
		intent.putExtra("bookId",(int)category.getId());
		activity.startActivity(intent);
	}

}
