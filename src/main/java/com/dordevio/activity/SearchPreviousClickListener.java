/*
 * Click handler for the reader's backward search. The keyword field is checked before any loading
 * is shown. The search itself, including the result message, is left to SearchPreviousTask, which
 * runs off the UI thread.
 */
package com.dordevio.activity;

import android.view.View;
import android.widget.EditText;

import com.dordevio.R;

class SearchPreviousClickListener implements View.OnClickListener {

	final ReadBookActivity activity;

	private final EditText editText;

	SearchPreviousClickListener(ReadBookActivity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void onClick(View v) {
		// Empty input only shows a toast. Otherwise a progress dialog shows first and SearchPreviousTask
		// runs on a new thread.
		if (!activity.activityHelper.isTextEmpty(editText)) {
			activity.showLoading(R.string.wait);
			new Thread(new SearchPreviousTask(this, editText)).start();
		} else {
			activity.showToast(R.string.must_enter_keyword_to_search);
		}
	}
}
