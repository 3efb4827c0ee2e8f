/*
 * Opens BookDetail for the tapped hot book, passing its book id as the int extra bookId.
 */
package com.dordevio.bookcity;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.dordevio.caldanex.BookHot;

/**
 * 监听 HotBookActivity 中 ListView 的点击事件
 * 
 * ClassName HotBookItemClickListener
 */
class HotBookItemClickListener implements AdapterView.OnItemClickListener {

	private final HotBookActivity activity;
	
	HotBookItemClickListener(HotBookActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, BookDetail.class);
		//获取到Adapter
		Adapter adapter = parent.getAdapter();
		// The item comes through parent's adapter so position stays aligned with any header or
		// footer rows. BookHot gives the book id through getBookid rather than getId.
		BookHot book = (BookHot)adapter.getItem(position);
		//传递当前书籍的id到详情页
		intent.putExtra("bookId", (int)book.getBookid());
		activity.startActivity(intent);
	}
}
