/*
 * Confirm handler that deletes every file listed in MyDownLoadActivity.filePaths, then shows a
 * finished toast and reloads the list from booksDir.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

import com.dordevio.R;

import java.io.File;

class DeleteAllConfirmListener implements DialogInterface.OnClickListener {
	final MyDownLoadActivity activity;

	DeleteAllConfirmListener(MyDownLoadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The size is read once; the list is not changed inside the loop, and paths whose files
		// are already gone are skipped.
		int size = activity.filePaths.size();
		for (int i = 0; i < size; i++) {
			File file = new File(activity.filePaths.get(i));
			if (file.exists()) {
				file.delete();
			}
		}
		activity.showToast(R.string.clear_finish);
		activity.loadBookList(activity.booksDir);
	}
}
