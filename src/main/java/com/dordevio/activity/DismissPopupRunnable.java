/*
 * Dismisses HomeActivity's item menu popup; FileMenuItemClickListener posts it first on every menu
 * choice.
 */
package com.dordevio.activity;

class DismissPopupRunnable implements Runnable {
	final FileMenuItemClickListener owner;

	DismissPopupRunnable(FileMenuItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.itemMenuPopup.dismiss();
	}
}
