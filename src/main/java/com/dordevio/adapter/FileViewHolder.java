/*
 * Caches a file row's four child views and the FileListAdapter that created them, so recycled rows
 * skip lookups.
 */
package com.dordevio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 这个类用于提高ListView的效率，不用每次都去findViewById()
 */
class FileViewHolder {
	final FileListAdapter adapter;
	TextView title;
	TextView detail;
	TextView date;
	ImageView icon;
	
	FileViewHolder(FileListAdapter adapter){
		this.adapter = adapter;
	}
}
