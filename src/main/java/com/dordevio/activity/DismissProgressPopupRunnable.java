/*
 * Queued by DismissProgressPopupClickListener and run by the reader's handler, it reaches the
 * activity through that listener's field.
 */
package com.dordevio.activity;

class DismissProgressPopupRunnable implements Runnable {

	final DismissProgressPopupClickListener listener;

	DismissProgressPopupRunnable(DismissProgressPopupClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// Closes progressPopup, the same popup DismissProgressOnJumpRunnable closes.
		listener.activity.progressPopup.dismiss();
	}
}
