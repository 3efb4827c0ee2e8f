/*
 * Dismisses HomeActivity's item menu popup when MenuKeyListener posts it.
 */
package com.dordevio.activity;

class DismissMenuRunnable implements Runnable {
	final MenuKeyListener owner;

	DismissMenuRunnable(MenuKeyListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.itemMenuPopup.dismiss();
	}
}
