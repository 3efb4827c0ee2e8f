/*
 * Turns a row tap into a screen change. A book that canOpen accepts gets its first bytes sampled
 * and its encoding detected and stored on the activity and in ReaderSettings, then
 * ReadBookActivity starts with the file path; any other path goes to OnlineActivity or a toast.
 * The detected encoding and the start page travel through static ReaderSettings, not through the
 * intent.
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

/**
 * Opens the tapped home row. Position 0 is the import entry, and every other position is treated
 * as a saved book.
 */
class HomeItemOpenListener implements AdapterView.OnItemClickListener {
	final HomeActivity activity;

	HomeItemOpenListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Switches on position, not id; the tile at index 0 is the only special case.
		switch (position) {
		// 第一项打开文件列表导入本地书籍
		case 0:
			// Starts the file browser at the filesystem root, with the import menu string as its
			// title.
			Intent intent0 = new Intent(activity, FileListActivity.class);
			Bundle bundle0 = new Bundle();
			bundle0.putString("rootPath", "/");
			bundle0.putString("title", activity.getResources().getString(
					R.string.menu_1level_import));
			intent0.putExtras(bundle0);
			activity.startActivity(intent0);
			break;
		// 点击已经打开的书常开阅读
		default:
			// Reads books by the raw list position, so list rows and entries in books must share
			// the same indices.
			BookEntry book = activity.books.get(position);
			if (activity.canOpen(book.path)) {
				// Only the first 400 bytes are sampled. If opening or reading fails, the error is
				// printed and detection still runs on the untouched buffer.
				byte[] encBuff = new byte[400];
				try {
					// The reader is stored on the activity and closed after a single read.
					activity.bookReader = new BookFileReader(
							activity.books.get(position).path);
					// Bytes of encBuff that this read leaves unfilled stay zero, as every new Java
					// array starts.
					activity.bookReader.read(encBuff);
					activity.bookReader.close();
				} catch (Exception e) {
					e.printStackTrace();
				}

				// 检测编码格式
				EncodingDetector detector = new EncodingDetector();
				// detect returns an index into ENCODINGS.
				activity.encoding = EncodingDetector.ENCODINGS[detector
						.detect(encBuff)];
				// ReaderSettings holds static values, so encoding and position are set before
				// ReadBookActivity starts.
				ReaderSettings.encoding = activity.encoding;
				Intent intent = new Intent(activity, ReadBookActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("fileName", book.path);
				// The url extra is added only when non-empty.
				if (!TextUtils.isEmpty(book.url)) {
					bundle.putString("url", book.url);
				}
				// The saved page of this entry becomes the reader's start page.
				ReaderSettings.pageStart = book.page;
				intent.putExtras(bundle);
				activity.startActivity(intent);
			} else {
				// A non-local path opens the online reader only for the one known host, and passes
				// book.url rather than the path. Any other path shows an invalid-path message.
				String path = book.path;
				if ((path != null) && path.contains("http://readfun.caldanex.com")) {
					Intent intent = new Intent(activity, OnlineActivity.class);
					// Only book.url is passed, so the online screen never sees the stored path.
					intent.putExtra("url", book.url);
					activity.startActivity(intent);
				} else {
					activity.showToast(R.string.invalid_book_path);
				}
			}
			break;
		}
	}
}
