/*
 * Opens the tapped bookmark in ReadBookActivity. The encoding stored on the row is used when
 * present; otherwise the first bytes of the file are sniffed with EncodingDetector. Encoding and
 * start page go through static ReaderSettings fields, not the intent. Paths that activity.canOpen
 * rejects only show a toast.
 */
package com.dordevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dordevio.R;
import com.dordevio.reader.ReaderSettings;
import com.dordevio.util.BookFileReader;
import com.dordevio.util.EncodingDetector;

class BookMarkItemClickListener implements AdapterView.OnItemClickListener {
	final BookMarkActivity activity;

	BookMarkItemClickListener(BookMarkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// arg2 is the tapped row and indexes activity.items directly, so the adapter rows must
		// match that list one to one.
		String path = activity.items.get(arg2).path;
		String encoding = activity.items.get(arg2).code;
		String url = activity.items.get(arg2).url;
		int readPosition = activity.items.get(arg2).page;
		if (activity.canOpen(path)) {
			if (TextUtils.isEmpty(encoding)) {
				byte[] testBytes = new byte[400];
				try {
					activity.bookStore = new BookFileReader(path);
					activity.bookStore.read(testBytes);
					activity.bookStore.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				EncodingDetector detector = new EncodingDetector();
				// detect returns an index into ENCODINGS; a failed open or read is only logged,
				// and detection still runs on the 400-byte buffer.
				ReaderSettings.encoding = EncodingDetector.ENCODINGS[detector
						.detect(testBytes)];
			} else {
				ReaderSettings.encoding = encoding;
			}
			Intent intent = new Intent(activity, ReadBookActivity.class);
			Bundle b = new Bundle();
			b.putString("fileName", path);
			if (!TextUtils.isEmpty(url)) {
				b.putString("url", url);
			}
			// The saved page goes through static ReaderSettings, next to the encoding set above,
			// rather than through the bundle.
			ReaderSettings.pageStart = readPosition;
			intent.putExtras(b);
			activity.startActivity(intent);
		} else {

			activity.showToast(R.string.doesnt_support_this_file_type);
		}
	}
}
