/*
 * Runs collectTextFiles from the external storage root with 0 as the second argument, on whatever
 * thread runs it.
 */
package com.dordevio.activity;

import android.os.Environment;

import java.io.File;

class FileListRootRunnable implements Runnable
{	
	final FileListActivity activity;
	
	FileListRootRunnable(FileListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		File rootFile = Environment.getExternalStorageDirectory();		
		activity.collectTextFiles(rootFile, 0);		
	}
}
