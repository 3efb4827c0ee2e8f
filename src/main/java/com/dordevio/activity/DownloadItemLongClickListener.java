/*
 * Long-press handler that records the pressed row in MyDownLoadActivity.selectedPosition, which
 * DeleteFileConfirmListener later reads.
 */
package com.dordevio.activity;

import android.view.View;
import android.widget.AdapterView;

class DownloadItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final MyDownLoadActivity activity;

	DownloadItemLongClickListener(MyDownLoadActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.selectedPosition = position;
		// Returning false leaves the press unconsumed, so the list goes on to show its context
		// menu.
		return false;
	}
}
