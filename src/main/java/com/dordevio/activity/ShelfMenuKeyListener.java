/*
 * Closes HomeActivity's shelf menu popup by posting DismissShelfMenuRunnable when the menu key
 * arrives while it shows. Returning false leaves the event for other handlers.
 */
package com.dordevio.activity;

import android.view.KeyEvent;
import android.view.View;

class ShelfMenuKeyListener implements View.OnKeyListener {
	final HomeActivity activity;

	ShelfMenuKeyListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
		if (arg1 == KeyEvent.KEYCODE_MENU
				&& activity.shelfMenuPopup.isShowing()) {
			activity.handler.post(new DismissShelfMenuRunnable(this));
		}
		return false;
	}
}
