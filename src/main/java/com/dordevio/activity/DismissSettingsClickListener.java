package com.dordevio.activity;

import android.view.View;

class DismissSettingsClickListener implements View.OnClickListener {

	final ReadBookActivity activity;

	DismissSettingsClickListener(ReadBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Posts the closing of progressPopup to the handler instead of closing it here.
		activity.handler
				.post(new DismissSettingsRunnable(this));
	}
}
