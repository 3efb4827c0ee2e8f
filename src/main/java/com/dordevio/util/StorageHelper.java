/*
 * Sets up external storage. prepare asks for read and write permission on API 23 and up when write
 * is not yet granted, then creates the books folder; isReady asks CommonUtil whether storage is
 * mounted.
 */
package com.dordevio.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;

/**
 * External storage: makes Readfun/books, asks for the storage permission, says whether it is mounted.
 */
public class StorageHelper {
	private final CommonUtil helper;

	public StorageHelper(Activity activity) {
		helper = new CommonUtil(activity);
	}

	public boolean isReady() {
		return helper.isExternalStorageMounted();
	}

	public static void prepare(Activity activity) {
		if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission(
				Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			// requestPermissions returns at once; the answer arrives later in the activity's
			// onRequestPermissionsResult with request code 0.
			activity.requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE }, 0);
		}
		// mkdirs also creates missing parents, and returns false when the folder already exists.
		new File(Environment.getExternalStorageDirectory(), "Readfun/books").mkdirs();
	}
}
