package com.dordevio.activity;

class DismissPopupRunnable2 implements Runnable {

	final DismissPopupClickListener listener;

	DismissPopupRunnable2(DismissPopupClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// Closes searchPopup. DismissPopupClickListener posts it.
		listener.activity.searchPopup.dismiss();
	}
}
