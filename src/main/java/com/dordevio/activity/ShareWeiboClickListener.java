/*
 * Sends the share dialog's text as a Weibo status. If the activity has a cover URL, it uploads the
 * text with a locally cached cover image; otherwise it sends text only. Results come back through
 * UploadStatusListener or UpdateStatusListener as share messages to the activity's handler.
 */
package com.dordevio.activity;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dordevio.R;
import com.weibo.sdk.android.api.StatusesAPI;

import java.io.File;

class ShareWeiboClickListener implements android.view.View.OnClickListener {

	ShareWeiboClickListener(ReadBookActivity readbookactivity, EditText edittext) {
		activity = readbookactivity;
		editText = edittext;
	}

	public void onClick(View view) {
		// Empty text shows a toast and nothing is sent.
		if (activity.activityHelper.isTextEmpty(editText)) {
			activity.showToast(R.string.reader_weibo_not_null);
		} else {
			// The dismiss step is posted to the handler, so it runs later on the handler's thread
			// rather than before the request is built.
			activity.handler.post(new DismissShareOnSendRunnable(this));
			StatusesAPI statusesapi = new StatusesAPI(ReadBookActivity.accessToken);
			if (!TextUtils.isEmpty(activity.url)) {
				File coverDir = new File(
						Environment.getExternalStorageDirectory(),
						"Readfun/bookCover");
				// The cover file name is the URL's hashCode plus its image suffix; a hashCode of
				// -12345 and suffix ".jpg" give "-12345.jpg" under Readfun/bookCover.
				File coverFile = new File(coverDir, (new StringBuilder())
						.append(String.valueOf(activity.url.hashCode()))
						.append(activity.getImageSuffix(activity.url))
						.toString());
				String coverPath = coverFile.getAbsolutePath();
				statusesapi.upload(editText.getText().toString(), coverPath,
						null, null, new UploadStatusListener(this));
			} else {
				statusesapi.update(editText.getText().toString(), null,
						null, new UpdateStatusListener(this));
			}
			activity.inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}

	private final EditText editText;
	final ReadBookActivity activity;
}
