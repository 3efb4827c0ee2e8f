package com.dordevio.activity;

/**
 * Posted by SearchClickListener to dismiss the rename popup.
 */
class DismissSearchRunnable implements Runnable {
	final SearchClickListener owner;

	DismissSearchRunnable(SearchClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.renamePopup.dismiss();
	}
}
