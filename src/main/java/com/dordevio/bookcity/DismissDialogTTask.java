package com.dordevio.bookcity;

class DismissDialogTTask implements Runnable {
	final DismissDialogTClickListener clickListener;

	DismissDialogTTask(DismissDialogTClickListener paramDismissDialogTClickListener) {
		this.clickListener = paramDismissDialogTClickListener;
	}

	/**
	 * Runs on the detail handler and dismisses the download popup.
	 */
	public void run() {
		this.clickListener.bookDetail.downloadPopup.dismiss();
	}
}
