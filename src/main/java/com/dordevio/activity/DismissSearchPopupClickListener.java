/*
 * Listener for the reader's search popup close control; it only queues DismissSearchPopupRunnable,
 * which does the dismissing.
 */
package com.dordevio.activity;

import android.view.View;

class DismissSearchPopupClickListener implements View.OnClickListener {

	final ReadBookActivity activity;

	DismissSearchPopupClickListener(ReadBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Defers closing the search popup to the handler instead of closing it inside the click.
		activity.handler.post(new DismissSearchPopupRunnable(this));
	}
}
