/*
 * Caches the format and size views of one link row for BookLinkAdapter.
 */
package com.dordevio.adapter;

import android.widget.TextView;

class BookLinkHolder {
	final BookLinkAdapter adapter;
	BookLinkHolder(BookLinkAdapter adapter){
		this.adapter = adapter;
	}
	TextView formatView;
	TextView sizeView;
}
