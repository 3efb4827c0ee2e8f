/*
 * Handles taps on the home shelf: position 0 opens FileListActivity over the whole file system,
 * and every other position opens HomeActivity.books at that index. A readable book has its
 * encoding sniffed and opens in ReadBookActivity, with page and encoding passed through static
 * ReaderSettings; any other book opens online or shows a toast.
 */
package com.dordevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dordevio.R;
import com.dordevio.reader.ReaderSettings;
import com.dordevio.provider.BookEntry;
import com.dordevio.util.BookFileReader;
import com.dordevio.util.EncodingDetector;
import com.umeng.analytics.MobclickAgent;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
	final HomeActivity activity;

	HomeItemClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		switch (position) {
		case 0:
			Intent intent = new Intent(activity, FileListActivity.class);
			Bundle b = new Bundle();
			// Root "/" together with the scan-all title starts the file list at the file system
			// root.
			b.putString("rootPath", "/");
			b.putString("title",
					activity.getResources().getString(R.string.scan_all));
			intent.putExtras(b);
			activity.startActivity(intent);
			break;
		default:
			// position is used as the books index directly, so books index 0 is never opened from
			// here.
			BookEntry entry = activity.books.get(position);
			if (activity.canOpen(entry.path)) {
				// Unlike a bookmark, the stored entry.code is ignored and the first bytes of the
				// file are always sniffed; a failed read is only logged.
				byte[] testBytes = new byte[400];
				try {
					activity.bookReader = new BookFileReader(entry.path);
					activity.bookReader.read(testBytes);
					activity.bookReader.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				EncodingDetector detector = new EncodingDetector();
				activity.encoding = EncodingDetector.ENCODINGS[detector
						.detect(testBytes)];
				// The encoding is also kept on the activity, besides the static ReaderSettings
				// field.
				ReaderSettings.encoding = activity.encoding;
				Intent intent1 = new Intent(activity, ReadBookActivity.class);
				Bundle b1 = new Bundle();
				b1.putString("fileName", entry.path);
				// An empty entry.url leaves url out of the bundle.
				if (!TextUtils.isEmpty(entry.url)) {
					b1.putString("url", entry.url);
				}
				ReaderSettings.pageStart = entry.page;
				intent1.putExtras(b1);
				activity.startActivity(intent1);
			} else {
				String path = entry.path;
				// An entry that cannot be opened locally, but whose path is on the online book
				// site, opens its url in the online view.
				if (path != null && path.contains("http://readfun.caldanex.com")) {
					MobclickAgent.onEvent(activity, "caldanexBookshelf");
					Intent caldanexIntent = new Intent(activity,
							OnlineActivity.class);
					caldanexIntent.putExtra("url", entry.url);
					activity.startActivity(caldanexIntent);
				} else {
					activity.showToast(R.string.doesnt_support_this_file_type);
				}
			}
			break;
		}
	}
}
