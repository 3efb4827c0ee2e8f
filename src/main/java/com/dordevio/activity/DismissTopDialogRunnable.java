/*
 * Runnable that dismisses fontPopup of the ReadBookActivity given to its constructor.
 */
package com.dordevio.activity;

class DismissTopDialogRunnable implements Runnable {

	final ReadBookActivity activity;

	DismissTopDialogRunnable(ReadBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.fontPopup.dismiss();
	}
}
