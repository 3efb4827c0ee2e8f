/*
 * Caches a local file row's four child views and the LocalFileAdapter that created them.
 */
package com.dordevio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class LocalFileViewHolder {
	final LocalFileAdapter adapter;
	TextView title;
	TextView detail;
	TextView date;
	ImageView icon;
	
	LocalFileViewHolder(LocalFileAdapter adapter){
		this.adapter = adapter;
	}
}
