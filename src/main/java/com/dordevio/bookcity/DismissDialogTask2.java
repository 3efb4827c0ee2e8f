package com.dordevio.bookcity;

class DismissDialogTask2 implements Runnable {
	final DismissDialogClickListener clickListener;

	DismissDialogTask2(DismissDialogClickListener paramDismissDialogClickListener) {
		this.clickListener = paramDismissDialogClickListener;
	}

	/**
	 * Same effect as AgreementDismissTask: dismisses the agreement popup.
	 */
	public void run() {
		this.clickListener.bookDetail.agreementPopup.dismiss();
	}
}
