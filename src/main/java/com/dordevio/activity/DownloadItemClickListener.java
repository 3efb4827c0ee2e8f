/*
 * Item click handler for the download list: maps the clicked position to its path in filePaths,
 * keeps that File as pendingFile and asks the activity to open the book by absolute path.
 */
package com.dordevio.activity;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class DownloadItemClickListener implements AdapterView.OnItemClickListener {
	final MyDownLoadActivity activity;

	DownloadItemClickListener(MyDownLoadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.pendingFile = new File(activity.filePaths.get(position));
		activity.openBook(activity.pendingFile.getAbsolutePath());
	}
}
