/*
 * Dismisses the rename popup, reaching HomeActivity through the RenameClickListener and its
 * FileMenuItemClickListener owner.
 */
package com.dordevio.activity;

class DismissRenameRunnable implements Runnable {
	final RenameClickListener owner;

	DismissRenameRunnable(RenameClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.activity.renamePopup.dismiss();
	}
}
