/*
 * When a delete is confirmed, removes the file or folder at the activity's long-pressed row, both
 * from disk and from the displayed list.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

import com.dordevio.R;

import java.io.File;

class FileDeleteConfirmListener implements DialogInterface.OnClickListener {
	final FileListActivity activity;

	FileDeleteConfirmListener(FileListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// longClickPosition indexes names and paths in parallel, so both lists must still match
		// the row that was long-pressed.
		String name = activity.names.get(activity.longClickPosition);
		if (name.equals("b1") || name.equals("b2")) return; // 导航行不删
		File file = new File(
				activity.paths.get(activity.longClickPosition));
		activity.deleteRecursively(file);
		activity.currentPath = file.getParent();
		activity.showToast(R.string.delete_completed);
		// The same index is removed from both lists so they stay aligned.
		activity.names.remove(activity.longClickPosition);
		activity.paths.remove(activity.longClickPosition);
		activity.adapter.notifyDataSetChanged();
	}

}
