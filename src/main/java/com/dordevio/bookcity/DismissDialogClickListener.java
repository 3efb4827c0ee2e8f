/*
 * On click, queues a DisagreeDismissTask on the BookDetail's handler, so the task runs later on
 * that handler's thread.
 */
package com.dordevio.bookcity;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final BookDetail bookDetail;

	DismissDialogClickListener(BookDetail bookDetail) {
		this.bookDetail = bookDetail;
	}

	public void onClick(View paramView) {
		this.bookDetail.handler.post(new DisagreeDismissTask(this));
	}
}
