/*
 * Button listener holding the BookDetail. The dismissing itself is left to a LinkCancelDismissTask
 * queued on the detail's handler.
 */
package com.dordevio.bookcity;

import android.view.View;

class LinkCancelClickListener implements View.OnClickListener {
	final BookDetail bookDetail;

	LinkCancelClickListener(BookDetail bookDetail) {
		this.bookDetail = bookDetail;
	}

	/**
	 * Closes the download popup, not the agreement one, via the handler.
	 */
	public void onClick(View paramView) {
		this.bookDetail.handler.post(new LinkCancelDismissTask(this));
	}
}
