/*
 * Opens BookDetail for the tapped book in CategoryThirdActivity's list, passing its id as the int
 * extra bookId.
 */
package com.dordevio.bookcity;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.dordevio.caldanex.BookCategory;

/**
 * 监听 CategoryThirdActivity 中 ListView 的点击事件
 * 
 * ClassName CategoryThirdItemClickListener
 */
class CategoryThirdItemClickListener implements AdapterView.OnItemClickListener{
	private final CategoryThirdActivity activity;
	
	CategoryThirdItemClickListener(CategoryThirdActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, BookDetail.class);
		// The row comes through parent's adapter, which accounts for header or footer rows. It is
		// cast to BookCategory, and the long id is narrowed to int.
		Adapter adapter = parent.getAdapter();
		BookCategory book = (BookCategory)adapter.getItem(position);
		intent.putExtra("bookId",(int)book.getId());
		activity.startActivity(intent);
	}
}
