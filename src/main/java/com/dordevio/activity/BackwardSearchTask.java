/*
 * Runs a backward search off the UI thread: it turns on search highlighting, stores the keyword on
 * the activity, steps back through the text layout, then reports the outcome to the activity's
 * handler.
 */
package com.dordevio.activity;

import android.os.Message;
import android.widget.EditText;

import com.dordevio.R;

import java.io.IOException;

class BackwardSearchTask implements Runnable {

	final BackwardSearchClickListener listener;

	private final EditText editText;

	BackwardSearchTask(BackwardSearchClickListener listener, EditText editText) {
		this.listener = listener;
		this.editText = editText;
	}

	@Override
	public void run() {
		try {
			listener.activity.highlightSearch = true;
			listener.activity.textLayout.setHighlightSearch(listener.activity.highlightSearch);
			// The keyword is kept on the activity so later code there reads the same value the
			// loop below passes to searchPrevious.
			listener.activity.searchKeyword = editText.getText().toString();
			// Walks backward with searchPrevious until it returns true, with searchKeyword holding
			// the keyword.
			boolean done = false;
			while (!done) {
				done = listener.activity.textLayout.searchPrevious(listener.activity.chineseConversion, listener.activity.searchKeyword);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Always sends exactly one message, whether or not an IOException occurred. foundPrevious
		// chooses the message type.
		Message msg = listener.activity.handler.obtainMessage();
		// foundPrevious is read after the loop, so it reflects the last searchPrevious step;
		// R.id.imported is the id sent for a hit here.
		if (listener.activity.textLayout.foundPrevious()) {
			msg.what = R.id.imported;
		} else {
			msg.what = R.id.not_found_before;
		}
		listener.activity.handler.sendMessage(msg);
	}
}
