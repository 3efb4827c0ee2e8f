package com.dordevio.activity;

/**
 * Posted by DismissOnClickListener to dismiss the shelf menu popup.
 */
class DismissDialogRunnable implements Runnable {
	final DismissOnClickListener owner;

	DismissDialogRunnable(DismissOnClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.shelfMenuPopup.dismiss();
	}
}
