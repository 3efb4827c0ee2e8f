package com.dordevio.bookcity;

import android.view.View;

class DismissDialogTClickListener implements View.OnClickListener {
	final BookDetail bookDetail;

	DismissDialogTClickListener(BookDetail paramBookDetail) {
		this.bookDetail = paramBookDetail;
	}

	/**
	 * Closes the download popup, not the agreement one, via the handler.
	 */
	public void onClick(View paramView) {
		this.bookDetail.handler.post(new DismissDialogTTask(this));
	}
}
