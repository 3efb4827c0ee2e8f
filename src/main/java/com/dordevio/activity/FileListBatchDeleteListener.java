package com.dordevio.activity;

import android.content.DialogInterface;

import com.dordevio.R;

import java.io.File;

/**
 * Deletes every file in filePaths, then shows a toast and reloads the list.
 */
class FileListBatchDeleteListener implements DialogInterface.OnClickListener
{
	final FileListActivity activity;

	FileListBatchDeleteListener(FileListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		int size = activity.filePaths.size();
		for (int i = 0; i < size; i++)
		{
			File file = new File(activity.filePaths.get(i));
			activity.deleteFile(file);
		}
		
		activity.showToast(R.string.file_delete_success);
		activity.refreshFileList();
	}
}
