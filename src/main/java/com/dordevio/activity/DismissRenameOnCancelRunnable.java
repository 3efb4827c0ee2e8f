/*
 * Reaches renamePopup through the owner's activity field, so the popup has to exist when the
 * handler runs this.
 */
package com.dordevio.activity;

/**
 * Posted by RenameCancelClickListener to dismiss the rename popup.
 */
class DismissRenameOnCancelRunnable implements Runnable {
	final RenameCancelClickListener owner;

	DismissRenameOnCancelRunnable(RenameCancelClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.renamePopup.dismiss();
	}
}
