/*
 * Reaches renamePopup through the key listener's activity field, so the popup must be built before
 * the handler runs this.
 */
package com.dordevio.activity;

/**
 * Posted by RenameMenuKeyListener to dismiss the rename popup.
 */
class DismissRenameOnMenuKeyRunnable implements Runnable {
	final RenameMenuKeyListener owner;

	DismissRenameOnMenuKeyRunnable(RenameMenuKeyListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.renamePopup.dismiss();
	}
}
