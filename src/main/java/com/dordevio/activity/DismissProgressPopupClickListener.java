/*
 * Close button listener for the reader's progress popup; the closing itself happens in
 * DismissProgressPopupRunnable when the handler runs it.
 */
package com.dordevio.activity;

import android.view.View;

class DismissProgressPopupClickListener implements View.OnClickListener {

	final ReadBookActivity activity;

	DismissProgressPopupClickListener(ReadBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Posts the closing of progressPopup to the handler instead of closing it here.
		activity.handler
				.post(new DismissProgressPopupRunnable(this));
	}
}
