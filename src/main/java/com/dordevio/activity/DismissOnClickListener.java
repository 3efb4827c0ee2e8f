/*
 * Click handler that posts a DismissShelfMenuOnCloseRunnable to HomeActivity's handler, so the
 * dismissal runs after this click returns.
 */
package com.dordevio.activity;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
	final HomeActivity activity;

	DismissOnClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.handler.post(new DismissShelfMenuOnCloseRunnable(this));
	}
}
