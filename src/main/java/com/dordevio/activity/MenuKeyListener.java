/*
 * Closes HomeActivity's item menu popup when the menu key arrives while the popup shows. It
 * returns false, so the key event still goes on to other handlers.
 */
package com.dordevio.activity;

import android.view.KeyEvent;
import android.view.View;

class MenuKeyListener implements View.OnKeyListener {
	final HomeActivity activity;

	MenuKeyListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
		if (arg1 == KeyEvent.KEYCODE_MENU && activity.itemMenuPopup.isShowing()) {
			activity.handler.post(new DismissMenuRunnable(this));
		}
		return false;
	}
}
