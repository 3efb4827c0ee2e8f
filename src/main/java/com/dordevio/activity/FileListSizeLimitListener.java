/*
 * Starts an SD card scan that uses a minimum file size taken from the dialog's input, or reports
 * the card as unavailable.
 */
package com.dordevio.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dordevio.R;

class FileListSizeLimitListener implements DialogInterface.OnClickListener
{
	final FileListActivity activity;
	private final EditText input;
	
	FileListSizeLimitListener(FileListActivity activity, EditText input)
	{
		this.activity = activity;
		this.input = input;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if (activity.activityHelper.isExternalStorageMounted())
		{
			activity.showLoading();
			activity.resetFileList();
			activity.showLoading(R.string.file_scanning);
			if (!"".equals(input.getText().toString().trim()))
			{
				// the limit is entered in KB
				String limit = activity.activityHelper.getTrimmedText(input);
				// Example: an entry of 500 gives 500 × 1024 = 512000 bytes, while a blank entry
				// skips parsing and sets 0. For parseLong, the input must hold only digits.
				activity.minFileSize = Long.parseLong(limit) * 1024;
				activity.scanSdCard();
			}
			else
			{
				activity.minFileSize = 0; 
				activity.scanSdCard();
			}
		}
		else
		{
			activity.showToast(R.string.sdcard_unavailable);
		}
	}
}
