/*
 * Holds a FileListActivity for a dialog button whose onClick body is empty, so clicking it runs
 * nothing here.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	DismissDialogListener(FileListActivity activity) {
		this.activity = activity;
	}

	final FileListActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
