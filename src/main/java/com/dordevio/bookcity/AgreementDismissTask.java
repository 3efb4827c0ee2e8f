package com.dordevio.bookcity;

/**
 * Posted to the detail handler; closes the agreement popup on that thread.
 */
class AgreementDismissTask implements Runnable {
	final ReadOnlineClickListener clickListener;

	AgreementDismissTask(ReadOnlineClickListener paramReadOnlineClickListener) {
		this.clickListener = paramReadOnlineClickListener;
	}

	public void run() {
		this.clickListener.bookDetail.agreementPopup.dismiss();
	}
}
