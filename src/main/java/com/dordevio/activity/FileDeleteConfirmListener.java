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
		// The path is read before the lists are changed, since both use longClickPosition.
		File file = new File(
				activity.filePaths.get(activity.longClickPosition));
		activity.deleteFile(file);
		activity.currentDir = file.getParent();
		activity.showToast(R.string.delete_completed);
		// Both lists drop the same index so names and paths stay aligned.
		activity.fileNames.remove(activity.longClickPosition);
		activity.filePaths.remove(activity.longClickPosition);
		activity.fileAdapter.notifyDataSetChanged();
	}

}
