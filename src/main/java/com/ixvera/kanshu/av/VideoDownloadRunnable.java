/*
 * Background task that downloads url to path with the activity's static downloadFile; on a false
 * result it deletes the file at path, if there is one.
 */
package com.ixvera.kanshu.av;

import java.io.File;

/** Downloads the video into the cache for a later showing; a partial file is removed. */
class VideoDownloadRunnable implements Runnable {
	final KanshuInterstitialActivity activity;
	final String url;
	final String path;

	VideoDownloadRunnable(KanshuInterstitialActivity activity, String url, String path) {
		this.activity = activity;
		this.url = url;
		this.path = path;
	}

	@Override
	public void run() {
		if (!KanshuInterstitialActivity.downloadFile(url, path)) {
			new File(path).delete();
		}
	}
}
