/*
 * Plain field holder, filled by ShelfGridAdapter.getView on inflation and read back from the tag
 * on reuse.
 */
package com.dordevio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Child views of a book_cell2 cell, stored as the cell's tag.
 */
class ShelfGridHolder {
	TextView titleView;
	ImageView coverView;
	ImageView badgeView;
}
