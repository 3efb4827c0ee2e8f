package com.dordevio.activity;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {

	final ReadBookActivity activity;

	DismissPopupClickListener(ReadBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Defers closing the search popup to the handler instead of closing it inside the click.
		activity.handler.post(new DismissSearchPopupRunnable(this));
	}
}
