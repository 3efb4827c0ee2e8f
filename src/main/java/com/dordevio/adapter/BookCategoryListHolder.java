/*
 * Caches the six child views of one book row; built and tagged by BookCategoryListAdapter.getView.
 */
package com.dordevio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class BookCategoryListHolder {
	final BookCategoryListAdapter adapter;
	
	public BookCategoryListHolder(BookCategoryListAdapter adapter){
		this.adapter = adapter;
	}
	
	ImageView thumbView;
	TextView nameView;
	TextView authorView;
	TextView pubTimeView;
	TextView introView;
	TextView pubView;
}
