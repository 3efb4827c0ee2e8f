/*
 * Deletes every entry in activity.paths that is not a directory, then shows a success toast and
 * reloads the list through refreshFileList.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

import com.dordevio.R;

import java.io.File;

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
		// The count is read once; the loop only reads paths, and the list is refreshed after it.
		int size = activity.paths.size();
		for (int i = 0; i < size; i++)
		{
			File file = new File(activity.paths.get(i));
			if (file.isDirectory()) continue; // 导航行和文件夹不删
			activity.deleteRecursively(file);
		}
		
		activity.showToast(R.string.file_delete_success);
		activity.refreshFileList();
	}
}
