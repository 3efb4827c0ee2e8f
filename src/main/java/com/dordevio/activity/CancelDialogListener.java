/*
 * Dialog click listener that holds a FileListActivity; its onClick is empty, so a click runs no
 * code of its own.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final FileListActivity activity;

	CancelDialogListener(FileListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
