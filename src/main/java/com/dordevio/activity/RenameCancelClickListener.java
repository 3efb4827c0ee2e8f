/*
 * Click handler in HomeActivity's rename flow. The keyboard is hidden first on every click. The
 * dismissal step is skipped when renamePopup is already closed, and otherwise runs later through
 * the activity's handler.
 */
package com.dordevio.activity;

import android.view.View;

/**
 * Hides the keyboard tied to the rename field, then posts a dismissal if the rename popup is open.
 */
class RenameCancelClickListener implements View.OnClickListener {
	final HomeActivity activity;

	RenameCancelClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.inputMethodManager.hideSoftInputFromWindow(
				activity.renameEdit.getWindowToken(), 0);
		if (activity.renamePopup.isShowing()) {
			activity.handler.post(new DismissRenameOnCancelRunnable(this));
		}
	}
}
