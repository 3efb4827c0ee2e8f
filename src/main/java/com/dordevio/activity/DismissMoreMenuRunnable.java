/*
 * Reaches menuPopup through the posting listener's activity, so the popup must already exist when
 * the handler runs this.
 */
package com.dordevio.activity;

/**
 * Closes the menu popup. MenuItemClickListener posts it on every item tap.
 */
class DismissMoreMenuRunnable implements Runnable {

	final MenuItemClickListener listener;

	DismissMoreMenuRunnable(MenuItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.menuPopup.dismiss();
	}
}
