/*
 * Dialog button handler that opens the activity's selectedFile through openFile, reaching the
 * activity via the wrapped FileListItemOpenListener.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

class FileOpenListener implements DialogInterface.OnClickListener {
	final FileListItemOpenListener listener;

	FileOpenListener(FileListItemOpenListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.activity.openFile(listener.activity.selectedFile);
	}
}
