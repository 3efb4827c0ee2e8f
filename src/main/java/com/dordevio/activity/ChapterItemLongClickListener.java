/*
 * Stores the long-pressed row's position in activity.selectedIndex.
 */
package com.dordevio.activity;

import android.view.View;
import android.widget.AdapterView;

class ChapterItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final ChapterActivity activity;
	
	ChapterItemLongClickListener(ChapterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3)
	{
		activity.selectedIndex = position;
		// Returning false leaves the long press unconsumed, so the list still goes on to open its
		// context menu.
		return false;
	}
}
