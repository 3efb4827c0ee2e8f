/*
 * Dialog button handler that searches the whole external storage directory for the name given as
 * path. The root comes from Environment.getExternalStorageDirectory, not the activity's current
 * folder, and storage readiness is checked at click time.
 */
package com.dordevio.activity;

import android.content.DialogInterface;
import android.os.Environment;

import com.dordevio.R;

class SearchStorageListener implements DialogInterface.OnClickListener {
	private final String path;
	final FileListActivity activity;

	SearchStorageListener(FileListActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The scan runs only when storage reports ready. Otherwise the dialog click just shows a
		// message.
		if (activity.storage.isReady()) {
			activity.showLoading();
			activity.startSearch(
					Environment.getExternalStorageDirectory(), path);
		} else {
			activity.showToast(R.string.storage_is_not_ready);
		}
	}
}
