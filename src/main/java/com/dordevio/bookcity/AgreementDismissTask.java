/*
 * Runnable that calls dismiss on the BookDetail's agreement popup when a Handler runs it.
 */
package com.dordevio.bookcity;

class AgreementDismissTask implements Runnable {
	final ReadOnlineClickListener clickListener;

	AgreementDismissTask(ReadOnlineClickListener readOnlineClickListener) {
		this.clickListener = readOnlineClickListener;
	}

	public void run() {
		this.clickListener.bookDetail.agreementPopup.dismiss();
	}
}
