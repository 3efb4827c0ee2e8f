/*
 * Click handler for the reader's forward search. It checks the keyword field through
 * activityHelper and gives a non-empty keyword to a SearchTask on a background thread. The task
 * receives this listener and the field, so it can reach the activity.
 */
package com.dordevio.activity;

import android.view.View;
import android.widget.EditText;

import com.dordevio.R;

class SearchNextClickListener implements View.OnClickListener {

	final ReadBookActivity activity;

	private final EditText editText;

	SearchNextClickListener(ReadBookActivity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void onClick(View v) {
		// Empty input only shows a toast. Otherwise the progress dialog shows first and the search
		// runs on a new thread.
		if (!activity.activityHelper.isTextEmpty(editText)) {
			activity.showLoading(R.string.wait);
			new Thread(new SearchTask(this, editText)).start();
		} else {
			activity.showToast(R.string.must_enter_keyword_to_search);
		}
	}
}
