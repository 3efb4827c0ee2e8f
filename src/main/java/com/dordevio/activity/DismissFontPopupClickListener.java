/*
 * Click listener that closes the reader's font popup by posting DismissFontPopupRunnable to the
 * activity's handler.
 */
package com.dordevio.activity;

import android.view.View;

class DismissFontPopupClickListener implements View.OnClickListener {

	/**
	 * Read by DismissFontPopupRunnable to reach fontPopup.
	 */
	final ReadBookActivity activity;

	DismissFontPopupClickListener(ReadBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closing fontPopup is deferred to the handler rather than done inside the click.
		activity.handler.post(new DismissFontPopupRunnable(this));
	}
}
