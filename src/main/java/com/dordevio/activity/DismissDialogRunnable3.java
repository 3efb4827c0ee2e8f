package com.dordevio.activity;

class DismissDialogRunnable3 implements Runnable {

	final DismissDialogClickListener listener;

	DismissDialogRunnable3(DismissDialogClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// Closes fontPopup. DismissDialogClickListener posts it.
		listener.activity.fontPopup.dismiss();
	}
}
