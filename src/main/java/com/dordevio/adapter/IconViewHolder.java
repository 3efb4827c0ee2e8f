/*
 * Holds the icon and label views of one cell for reuse.
 */
package com.dordevio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class IconViewHolder {
	ImageView iconView;
	TextView labelView;
	final IconAdapter owner;
	
	IconViewHolder(IconAdapter adapter) {
		owner = adapter;
	}
}
