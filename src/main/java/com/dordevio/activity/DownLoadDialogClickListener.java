/*
 * Keeps a MyDownLoadActivity reference and implements the dialog click callback with an empty
 * body, so a click changes nothing.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

class DownLoadDialogClickListener implements DialogInterface.OnClickListener {

	DownLoadDialogClickListener(MyDownLoadActivity myDownLoadActivity) {
		activity = myDownLoadActivity;
	}

	public void onClick(DialogInterface dialog, int which) {

	}

	final MyDownLoadActivity activity;
}
