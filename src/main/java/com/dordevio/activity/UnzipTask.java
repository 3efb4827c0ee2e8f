/*
 * Runnable for FileListActivity that extracts an archive into a folder beside it, named after the
 * file without its extension, and then reports success or failure to the activity's handler.
 */
package com.dordevio.activity;

import android.os.Message;

import com.dordevio.R;
import com.dordevio.util.ArchiveExtractor;

import java.io.File;

class UnzipTask implements Runnable {
	private final File file;
	final FileListActivity activity;

	UnzipTask(FileListActivity activity, File file) {
		this.activity = activity;
		this.file = file;
	}

	@Override
	public void run() {
		try {
			// Example: "/sd/book.zip" extracts to "/sd/book". A name with no dot throws here and
			// is reported as a failure.
			String folderName = file.getName().substring(0,
					file.getName().lastIndexOf("."));
			// folderPath is stored on the activity before extraction starts, so it is already set
			// even when extraction fails.
			activity.folderPath = file.getParent() + File.separator
					+ folderName;
			ArchiveExtractor.extractAuto(file.getAbsolutePath(),
					activity.folderPath);
			Message message = activity.handler.obtainMessage();
			message.what = R.id.FILE_CONVERT_OK;
			activity.handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			activity.hideLoading();
			Message message = activity.handler.obtainMessage();
			message.what = R.id.FILE_CONVERT_FAILED;
			activity.handler.sendMessage(message);
		}
	}
}
