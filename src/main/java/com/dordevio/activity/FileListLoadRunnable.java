/*
 * Runs activity.searchFiles on the given file and path with 0 as the second argument, on whichever
 * thread executes this runnable.
 */
package com.dordevio.activity;

import java.io.File;

class FileListLoadRunnable implements Runnable
{
	final FileListActivity activity;
	private final File file;
	private final String path;
	
	FileListLoadRunnable(FileListActivity activity, File file, String path)
	{
		this.activity = activity;
		this.file = file;
		this.path = path;
	}
	
	@Override
	public void run()
	{
		activity.searchFiles(file, 0, path);
	}
}
