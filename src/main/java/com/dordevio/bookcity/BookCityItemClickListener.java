/*
 * Opens BookDetail for the tapped search result, passing its id as the int extra bookId.
 */
package com.dordevio.bookcity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 *	监听BookCityActivity 中 ListView 的点击事件，负责开启显示书籍详情的页面BookDetail
 * 
 * ClassName BookCityItemClickListener
 */
class BookCityItemClickListener implements AdapterView.OnItemClickListener {

	private final BookCityActivity activity;
	
	BookCityItemClickListener(BookCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, BookDetail.class);
		// position indexes activity.books directly, so this relies on no header rows sitting
		// before the books.
		intent.putExtra("bookId", (int)activity.books.get(position).getId());
		activity.startActivity(intent);
	}

}
