/*
 * Dismisses HomeActivity's shelf menu popup when ShelfMenuKeyListener posts it on a menu key
 * press.
 */
package com.dordevio.activity;

class DismissShelfMenuRunnable implements Runnable {
	final ShelfMenuKeyListener owner;

	DismissShelfMenuRunnable(ShelfMenuKeyListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.shelfMenuPopup.dismiss();
	}
}
