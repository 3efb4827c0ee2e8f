package com.dordevio.activity;

import android.os.Message;
import android.widget.EditText;

import com.dordevio.R;
import com.dordevio.reader.ReaderSettings;

import java.io.IOException;

class SearchTask implements Runnable {

	final SearchNextClickListener listener;

	private final EditText editText;

	SearchTask(SearchNextClickListener listener, EditText editText) {
		this.listener = listener;
		this.editText = editText;
	}

	@Override
	public void run() {
		// a search that finds nothing leaves the reader on this page
		int place = ReaderSettings.pageStart;
		try {
			listener.activity.highlightSearch = true;
			listener.activity.textLayout.setHighlightSearch(listener.activity.highlightSearch);
			listener.activity.searchKeyword = editText.getText().toString();
			// Repeats searchNext until it returns true. The keyword is searchKeyword, set on the
			// line above.
			boolean done = false;
			while (!done) {
				done = listener.activity.textLayout
						.searchNext(listener.activity.chineseConversion,
								listener.activity.searchKeyword);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Sent on every path, including after an IOException. foundNext decides between searched
		// and failure.
		Message msg = listener.activity.handler.obtainMessage();
		if (listener.activity.textLayout.foundNext()) {
			msg.what = R.id.searched;
		} else {
			msg.what = R.id.failure;
			ReaderSettings.pageStart = place;
		}
		listener.activity.handler.sendMessage(msg);
	}
}
