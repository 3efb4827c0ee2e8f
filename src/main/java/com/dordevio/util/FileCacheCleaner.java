/*
 * Deletes every entry in the image loader's cache folder. listFiles gives null when the folder is
 * missing or unreadable, and then nothing happens.
 */
package com.dordevio.util;

import android.content.Context;

import java.io.File;

/**
 * Empties the image file cache on external storage.
 */
public class FileCacheCleaner {
	final Context context;

	public FileCacheCleaner(Context context) {
		this.context = context;
	}

	public void clean() {
		File[] files = AsyncImageLoader.cacheDir().listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}
}
