/*
 * Do-nothing button handler for a MyDownLoadActivity dialog; pressing it changes no state.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnClickListener {
	final MyDownLoadActivity activity;

	DownloadCancelListener(MyDownLoadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// no op
	}
}
