package com.dordevio.activity;

class DismissFontPopupRunnable implements Runnable {

	final DismissDialogClickListener listener;

	DismissFontPopupRunnable(DismissDialogClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// Closes fontPopup. DismissDialogClickListener posts it.
		listener.activity.fontPopup.dismiss();
	}
}
