/*
 * Runs a backward keyword search on the thread started by SearchPreviousClickListener and reports
 * the outcome to ReadBookActivity's handler as a message. It turns on search highlighting in the
 * text layout and stores the keyword on the activity. It then repeats searchPrevious until it
 * reports done and asks foundPrevious which message code to send. On failure, the page start saved
 * before the search is written back.
 */
package com.dordevio.activity;

import android.os.Message;
import android.widget.EditText;

import com.dordevio.R;
import com.dordevio.reader.ReaderSettings;

import java.io.IOException;

class SearchPreviousTask implements Runnable {

	final SearchPreviousClickListener listener;

	private final EditText editText;

	SearchPreviousTask(SearchPreviousClickListener listener, EditText editText) {
		this.listener = listener;
		this.editText = editText;
	}

	@Override
	public void run() {
		// a search that finds nothing leaves the reader on this page
		int place = ReaderSettings.pageStart;
		try {
			// The flag is stored on the activity and also passed to textLayout, so both hold
			// highlighting as on before the search begins.
			listener.activity.highlightSearch = true;
			listener.activity.textLayout.setHighlightSearch(listener.activity.highlightSearch);
			listener.activity.searchKeyword = editText.getText().toString();
			// Steps backward with searchPrevious until it returns true, using the keyword just
			// stored in searchKeyword.
			boolean done = false;
			while (!done) {
				done = listener.activity.textLayout
						.searchPrevious(listener.activity.chineseConversion,
								listener.activity.searchKeyword);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A message goes out on every path, even after an IOException. foundPrevious picks
		// imported or failure.
		Message msg = listener.activity.handler.obtainMessage();
		if (listener.activity.textLayout.foundPrevious()) {
			msg.what = R.id.imported;
		} else {
			msg.what = R.id.not_found_before;
			ReaderSettings.pageStart = place;
		}
		listener.activity.handler.sendMessage(msg);
	}
}
