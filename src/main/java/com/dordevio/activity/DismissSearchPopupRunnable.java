package com.dordevio.activity;

class DismissSearchPopupRunnable implements Runnable {

	final DismissPopupClickListener listener;

	DismissSearchPopupRunnable(DismissPopupClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// Closes searchPopup. DismissPopupClickListener posts it.
		listener.activity.searchPopup.dismiss();
	}
}
