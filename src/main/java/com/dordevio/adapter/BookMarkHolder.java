/*
 * Row view cache for BookMarkAdapter, created once per inflated row and kept as that row's tag.
 */
package com.dordevio.adapter;

import android.widget.TextView;

/**
 * Caches a file row's progress and name views.
 */
class BookMarkHolder {
	final BookMarkAdapter adapter;
	
	BookMarkHolder(BookMarkAdapter adapter){
		this.adapter = adapter;
	}
	TextView progressView;
	TextView nameView;
}
