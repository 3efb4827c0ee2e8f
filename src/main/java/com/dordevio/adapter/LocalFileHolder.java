package com.dordevio.adapter;

import android.widget.TextView;

/**
 * Caches a file row's progress and name views.
 */
class LocalFileHolder {
	final BookMarkAdapter adapter;
	
	LocalFileHolder(BookMarkAdapter adapter){
		this.adapter = adapter;
	}
	TextView sizeView;
	TextView nameView;
}
