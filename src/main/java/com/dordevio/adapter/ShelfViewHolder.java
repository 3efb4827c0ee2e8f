/*
 * Caches a shelf cell's title, author and cover views so ShelfAdapter can reuse them.
 */
package com.dordevio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ShelfViewHolder {
	TextView titleView;
	TextView authorView;
	ImageView coverView;
}
