/*
 * Handles the cancel button with an empty body, so pressing it only closes the dialog and the file
 * list stays as it is.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

class FileListCancelListener implements DialogInterface.OnClickListener
{
	final FileListActivity activity;
	
	FileListCancelListener(FileListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{

	}
}
