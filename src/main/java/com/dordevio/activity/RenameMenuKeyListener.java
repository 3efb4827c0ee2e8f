/*
 * Key listener for HomeActivity that ties the menu key to the rename popup. Any other key, or the
 * menu key with the popup closed, does nothing. The close itself runs later on the activity's
 * handler.
 */
package com.dordevio.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * The menu key closes the rename popup when it is showing. Returning false lets the key keep
 * propagating.
 */
class RenameMenuKeyListener implements View.OnKeyListener {
	final HomeActivity activity;

	RenameMenuKeyListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
		if (arg1 == KeyEvent.KEYCODE_MENU && activity.renamePopup.isShowing()) {
			activity.handler.post(new DismissRenameOnMenuKeyRunnable(this));
		}
		return false;
	}
}
