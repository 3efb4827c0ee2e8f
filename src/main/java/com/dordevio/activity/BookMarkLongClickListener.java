/*
 * Stores the long-pressed bookmark row's position in the activity's selectedIndex, and returns
 * false so the press is not consumed.
 */
package com.dordevio.activity;

import android.view.View;
import android.widget.AdapterView;

class BookMarkLongClickListener implements AdapterView.OnItemLongClickListener {

	BookMarkLongClickListener(BookMarkActivity bookmarkactivity) {
		activity = bookmarkactivity;
	}

	public boolean onItemLongClick(AdapterView adapterview, View view, int i,
			long l) {
		activity.selectedIndex = i;
		return false;
	}

	final BookMarkActivity activity;
}
