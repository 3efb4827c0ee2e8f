/*
 * Holds the DismissDialogClickListener only to reach its BookDetail. run() touches a popup, so it
 * belongs on the UI thread.
 */
package com.dordevio.bookcity;

class DisagreeDismissTask implements Runnable {
	final DismissDialogClickListener clickListener;

	DisagreeDismissTask(DismissDialogClickListener dismissDialogClickListener) {
		this.clickListener = dismissDialogClickListener;
	}

	/**
	 * Same effect as AgreementDismissTask: dismisses the agreement popup.
	 */
	public void run() {
		this.clickListener.bookDetail.agreementPopup.dismiss();
	}
}
