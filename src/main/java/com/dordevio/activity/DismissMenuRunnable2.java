package com.dordevio.activity;

/**
 * Closes the menu popup. MenuItemClickListener posts it on every item tap.
 */
class DismissMenuRunnable2 implements Runnable {

	final MenuItemClickListener listener;

	DismissMenuRunnable2(MenuItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.menuPopup.dismiss();
	}
}
