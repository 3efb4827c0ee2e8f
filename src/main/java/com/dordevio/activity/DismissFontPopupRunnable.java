/*
 * Holds the listener that posted it and reaches the popup through that listener's activity, so
 * fontPopup must be set before it runs.
 */
package com.dordevio.activity;

class DismissFontPopupRunnable implements Runnable {

	final DismissFontPopupClickListener listener;

	DismissFontPopupRunnable(DismissFontPopupClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// Closes fontPopup. DismissFontPopupClickListener posts it.
		listener.activity.fontPopup.dismiss();
	}
}
