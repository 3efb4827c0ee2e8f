/*
 * Caches the six child views of one book row; built and tagged by BookCategoryAdapter.getView.
 */
package com.dordevio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class BookCategoryHolder {
	final BookCategoryAdapter adapter;
	
	public BookCategoryHolder(BookCategoryAdapter adapter){
		this.adapter = adapter;
	}
	ImageView thumbView;
	TextView nameView;
	TextView authorView;
	TextView pubTimeView;
	TextView introView;
	TextView pubView;
}
