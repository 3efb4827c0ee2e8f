/*
 * Holds the four child views of one navigation row; NavigationListAdapter creates one per inflated
 * row and stores it as the row's tag.
 */
package com.dordevio.activity;

import android.widget.ImageView;
import android.widget.TextView;

class NavigationViewHolder {

	NavigationViewHolder(NavigationListAdapter navigationlistadapter) {
		adapter = navigationlistadapter;
	}

	ImageView badge;
	ImageView icon;
	TextView subtitle;
	TextView title;
	final NavigationListAdapter adapter;
}
