/*
 * Closes the activity's menu popup when run; SettingsMenuListener posts it through the handler.
 */
package com.dordevio.activity;

class DismissSettingsDialogTask implements Runnable {
	final SettingsMenuListener owner;

	DismissSettingsDialogTask(SettingsMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.menuPopup.dismiss();
	}
}
