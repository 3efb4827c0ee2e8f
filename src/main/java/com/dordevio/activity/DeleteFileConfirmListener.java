/*
 * Confirm handler that deletes the one download at selectedPosition, which
 * DownloadItemLongClickListener records on long press, then toasts and reloads the list from
 * booksDir.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

import com.dordevio.R;

import java.io.File;

class DeleteFileConfirmListener implements DialogInterface.OnClickListener {
	final MyDownLoadActivity activity;

	DeleteFileConfirmListener(MyDownLoadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// selectedPosition must be a valid index into filePaths, otherwise get throws.
		File file = new File(activity.filePaths.get(activity.selectedPosition));
		if (file.exists()) {
			file.delete();
		}
		activity.showToast(R.string.delete_finish);
		activity.loadBookList(activity.booksDir);
	}
}
