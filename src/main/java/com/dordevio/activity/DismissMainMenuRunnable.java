package com.dordevio.activity;

/**
 * Posted by MainMenuKeyListener to dismiss the rename popup.
 */
class DismissMainMenuRunnable implements Runnable {
	final MainMenuKeyListener owner;

	DismissMainMenuRunnable(MainMenuKeyListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.renamePopup.dismiss();
	}
}
