package com.dordevio.adapter;

import android.widget.TextView;

/**
 * Caches a file row's progress and name views.
 */
class LocalFileHolder {
	final LocalFileAdapter2 adapter;
	
	LocalFileHolder(LocalFileAdapter2 adapter){
		this.adapter = adapter;
	}
	TextView sizeView;
	TextView nameView;
}
