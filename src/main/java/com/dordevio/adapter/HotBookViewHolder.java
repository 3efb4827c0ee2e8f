/*
 * Caches the child views of one hot-book row so a recycled row can be rebound without new view
 * lookups.
 */
package com.dordevio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class HotBookViewHolder {
	TextView nameView;
	TextView authorView;
	TextView introView;
	TextView nickView;
	TextView tagView;
	ImageView coverView;
	final HotBookAdapter owner;
	
	public HotBookViewHolder(HotBookAdapter adapter) {
		owner = adapter;
	}
}
