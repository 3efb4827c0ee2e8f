/*
 * Closes shelfMenuPopup, which HomeActivity.prepareShelfMenu builds and wires to a
 * DismissOnClickListener on its close button.
 */
package com.dordevio.activity;

/**
 * Posted by DismissOnClickListener to dismiss the shelf menu popup.
 */
class DismissShelfMenuOnCloseRunnable implements Runnable {
	final DismissOnClickListener owner;

	DismissShelfMenuOnCloseRunnable(DismissOnClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.shelfMenuPopup.dismiss();
	}
}
