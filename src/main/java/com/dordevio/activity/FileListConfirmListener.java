/*
 * On confirm, an existing but empty path list shows the file_scan_success toast; otherwise,
 * including when paths is null, loading is shown and refreshInBackground runs.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

import com.dordevio.R;

class FileListConfirmListener implements DialogInterface.OnClickListener
{
	final FileListActivity activity;
	
	FileListConfirmListener(FileListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if (activity.paths != null && activity.paths.size() == 0)
		{
        	activity.showToast(R.string.file_scan_success);
        }
		else
		{
			activity.showLoading();
     	    activity.refreshInBackground();
		}
	}
}
