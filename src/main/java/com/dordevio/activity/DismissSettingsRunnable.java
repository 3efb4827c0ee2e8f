package com.dordevio.activity;

class DismissSettingsRunnable implements Runnable {

	final DismissSettingsClickListener listener;

	DismissSettingsRunnable(DismissSettingsClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// Closes progressPopup, the same popup DismissKeyboardPanelRunnable closes.
		listener.activity.progressPopup.dismiss();
	}
}
