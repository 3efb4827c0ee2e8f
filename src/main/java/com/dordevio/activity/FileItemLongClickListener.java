/*
 * Records which row was long-pressed so the delete confirmation can find it; returning false
 * leaves the event unconsumed, so the view's context menu can still open.
 */
package com.dordevio.activity;

import android.view.View;
import android.widget.AdapterView;

class FileItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final FileListActivity activity;

	FileItemLongClickListener(FileListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.longClickPosition = position;
		return false;
	}
}
