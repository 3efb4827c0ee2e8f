/*
 * Acts on the image-source dialog: item 0 takes a photo with the camera and item 1 picks an
 * existing image. Each starts an activity for result with its own request code, which tells the
 * two results apart.
 */
package com.dordevio.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

class ImagePickerClickListener implements DialogInterface.OnClickListener {

	ImagePickerClickListener(NewWeiboActivity newweiboactivity) {
		activity = newweiboactivity;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		// The dialog is dismissed first, so it closes even for an index that matches no case.
		dialoginterface.dismiss();
		switch (i) {
		case 0:
			// Without mounted external storage, only a toast is shown and no camera is launched.
			if (!Environment.getExternalStorageState().equals("mounted")) {
				activity.showToast("\u6CA1\u6709SD\u5361");
			} else {
				Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
				activity.cameraFile = new File(NewWeiboActivity.cameraDir, activity.createImageFileName());
				try {
					// The empty file is created up front and its file URI is passed as the
					// "output" extra, so the camera writes there. If creation throws, the camera
					// still starts, but without that extra.
					activity.cameraFile.createNewFile();
					Uri uri = Uri.fromFile(activity.cameraFile);
					captureIntent.putExtra("output", uri);
				} catch (IOException ioexception) {
					ioexception.printStackTrace();
				}
				activity.startActivityForResult(captureIntent, NewWeiboActivity.CAMERA_FILE);
			}
			break;
		case 1:
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction("android.intent.action.GET_CONTENT");
			activity.startActivityForResult(intent, NewWeiboActivity.IMAGE_FILE);
			break;
		}
	}

	final NewWeiboActivity activity;
}
