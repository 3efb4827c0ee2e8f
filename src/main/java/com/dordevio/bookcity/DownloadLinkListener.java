/*
 * Handles a tap in the book detail's list of download links. It posts a dialog-closing task to the
 * detail's handler, stores the chosen URL on the activity and shows a downloading indicator. It
 * then starts CheckFileTypeTask on a new thread, and that task reaches the activity through this
 * listener.
 */
package com.dordevio.bookcity;

import android.view.View;
import android.widget.AdapterView;

import com.dordevio.R;
import com.dordevio.caldanex.BookLink;

class DownloadLinkListener implements AdapterView.OnItemClickListener {
	final BookDetail activity;

	DownloadLinkListener(BookDetail bookDetail) {
		this.activity = bookDetail;
	}

	public void onItemClick(AdapterView<?> adapterView, View paramView, int paramInt, long paramLong) {
		this.activity.handler.post(new DismissDialogTask(this));

		// The click position indexes bookLinks directly, so the list must follow the adapter's row
		// order.
		BookLink bookLink = this.activity.bookLinks.get(paramInt);
		// Stored on the activity before the background check thread is started.
		this.activity.downloadUrl = bookLink.getUrl();
		this.activity.showLoading(R.string.downloading);
		new Thread(new CheckFileTypeTask(this)).start();
	}
}
