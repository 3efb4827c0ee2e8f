/*
 * Queued by LinkCancelClickListener. It keeps that listener only to reach its BookDetail, whose
 * downloadPopup must be set by the time it runs.
 */
package com.dordevio.bookcity;

class LinkCancelDismissTask implements Runnable {
	final LinkCancelClickListener clickListener;

	LinkCancelDismissTask(LinkCancelClickListener linkCancelClickListener) {
		this.clickListener = linkCancelClickListener;
	}

	/**
	 * Runs on the detail handler and dismisses the download popup.
	 */
	public void run() {
		this.clickListener.bookDetail.downloadPopup.dismiss();
	}
}
