/*
 * Dialog button handler that calls performAction on the activity's selectedFile, reached through
 * the wrapped FileListItemOpenListener and read at click time.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

class FileActionListener implements DialogInterface.OnClickListener {
	final FileListItemOpenListener listener;

	FileActionListener(FileListItemOpenListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.activity.performAction(listener.activity.selectedFile);
	}
}
