/*
 * Holder for one BoardListAdapter row. Its package-visible view fields are set and read directly
 * by code in the adapter package, and it keeps a reference to the adapter that created it.
 */
package com.dordevio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one book row's views so recycled rows skip findViewById.
 */
public class BoardViewHolder {
	final BoardListAdapter adapter;
	
	public BoardViewHolder(BoardListAdapter adapter){
		this.adapter = adapter;
	}
	ImageView thumbView;
	TextView nameView;
	TextView authorView;
	TextView pubTimeView;
	TextView introView;
	TextView pubView;
}
