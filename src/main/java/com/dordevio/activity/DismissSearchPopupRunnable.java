/*
 * Keeps the listener that queued it and reads searchPopup from that listener's activity when the
 * handler runs it.
 */
package com.dordevio.activity;

class DismissSearchPopupRunnable implements Runnable {

	final DismissSearchPopupClickListener listener;

	DismissSearchPopupRunnable(DismissSearchPopupClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// Closes searchPopup. DismissSearchPopupClickListener posts it.
		listener.activity.searchPopup.dismiss();
	}
}
