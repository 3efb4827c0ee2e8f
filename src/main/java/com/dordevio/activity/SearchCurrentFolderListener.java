/*
 * Dialog button handler that turns the chosen button into a file search in FileListActivity.
 * showLoading runs before startSearch, and the search root is a File built from the activity's
 * currentPath when the button is clicked, not when the listener is created.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

import java.io.File;

/**
 * Starts a search for fileName under currentDir and shows a progress dialog while it runs.
 */
class SearchCurrentFolderListener implements DialogInterface.OnClickListener
{
	final FileListActivity activity;
	private final String fileName;
	
	SearchCurrentFolderListener(FileListActivity activity, String fileName)
	{
		this.activity = activity;
		this.fileName = fileName;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.showLoading();
		activity.startSearch(new File(activity.currentPath), fileName);
	}
}
