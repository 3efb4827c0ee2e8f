/*
 * IntentService that downloads the linked APK on its worker thread, one intent at a time. The file
 * is named by the MD5 of the title, so the same title always writes the same file.
 */
package com.ixvera.kanshu.controller.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;

import com.ixvera.kanshu.av.KanshuInterstitialActivity;
import com.ixvera.kanshu.util.KanshuUtilTool;
import com.ixvera.kanshu.util.L;

import java.io.File;

/**
 * Downloads the app an ad links to (extras mogo_title, mogo_link) into the app's download folder.
 */
public class UpdateService extends IntentService {
	public UpdateService() {
		super("UpdateService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String title = intent.getStringExtra("mogo_title");
		File apk = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
				KanshuUtilTool.getMd5(title) + ".apk");
		boolean done = KanshuInterstitialActivity.downloadFile(intent.getStringExtra("mogo_link"), apk.getPath());
		// Only logs the outcome; nothing here shows it to the user or installs the file.
		L.i("AdsMOGO SDK", title + (done ? " downloaded to " + apk : " download failed"));
	}
}
