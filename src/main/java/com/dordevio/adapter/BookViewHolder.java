package com.dordevio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class BookViewHolder {
	/**
	 * Set once per holder to the adapter whose getView created the row.
	 */
	final BookListAdapter adapter;
	TextView title;
	TextView author;
	TextView intro;
	TextView publisher;
	TextView pubTime;
	ImageView cover;
	public BookViewHolder(BookListAdapter adapter){
		this.adapter = adapter;
	}
}
