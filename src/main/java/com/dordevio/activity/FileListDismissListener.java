/*
 * Handles a dialog button by doing nothing itself; the dialog closes on the click and no file list
 * state changes.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

class FileListDismissListener implements DialogInterface.OnClickListener
{
	final FileListActivity activity;
	
	FileListDismissListener(FileListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{

	}
}
