/*
 * Closes the activity's menu popup when run; ReadBookMenuListener posts it to the handler.
 */
package com.dordevio.activity;

class DismissMenuDialogTask implements Runnable {

	final ReadBookMenuListener owner;

	DismissMenuDialogTask(ReadBookMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.menuPopup.dismiss();
	}
}
