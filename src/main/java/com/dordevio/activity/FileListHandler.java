/*
 * Applies the results that file scans and file operations post to this handler. Found files are
 * appended to the parallel names and paths lists. End-of-scan messages refresh the adapter and
 * show a toast when nothing was found. Convert, delete and save results hide the loading view.
 */
package com.dordevio.activity;

import android.os.Handler;
import android.os.Message;

import com.dordevio.R;

import java.io.File;

class FileListHandler extends Handler
{	
	final FileListActivity activity;
	
	FileListHandler(FileListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case R.id.FILE_MSG_SORTING_SIZE:
			File scannedFile = (File)msg.obj;
			// Both lists are appended together, so index i names the file at paths.get(i);
			// FileListSaveRunnable relies on this.
			activity.names.add(scannedFile.getName());
			activity.paths.add(scannedFile.getPath());
			activity.adapter.notifyDataSetChanged();
			break;
		case R.id.FILE_MSG_SORTING_FINISHED_SIZE:
			activity.adapter.notifyDataSetChanged();
			break;
		case R.id.FILE_MSG_IS_FILE_SIZE:
			File matchedFile = (File)msg.obj;
			activity.names.add(matchedFile.getName());
			activity.paths.add(matchedFile.getPath());
			activity.adapter.notifyDataSetChanged();
			break;
		case R.id.FILE_MSG_SWITCH:
			activity.adapter.notifyDataSetChanged();
			// The not-found toast shows only when the scan added no entries at all.
			if (activity.paths.size() == 0) activity.showToast(R.string.filelist_notfound);
			break;
		case R.id.FILE_MSG_SCAN_NONE:
			activity.adapter.notifyDataSetChanged();
			if (activity.paths.size() == 0) activity.showToast(R.string.filelist_no_book_in_sdcard);
			break;
		case R.id.FILE_CONVERT_FAILED:
			activity.hideLoading();
			activity.showToast(R.string.file_convert_failed);
			break;
		case R.id.FILE_CONVERT_OK:
			activity.hideLoading();
			// Reloading currentPath makes the listing show the directory as it is after the
			// operation.
			activity.loadDirectory(activity.currentPath);
			activity.adapter.notifyDataSetChanged();
			break;
		case R.id.FILE_RENAME_OK:
			activity.showToast(R.string.rename_success);
			break;
		case R.id.FILE_DELETE_OK:
			activity.hideLoading();
			activity.loadDirectory(activity.currentPath);
			activity.adapter.notifyDataSetChanged();
			break;
		case R.id.FILE_SAVE_COMPLETE:
			activity.hideLoading();
			activity.showToast(R.string.filelist_import_success);
			break;
		default:
			break;
		}
	}
}
