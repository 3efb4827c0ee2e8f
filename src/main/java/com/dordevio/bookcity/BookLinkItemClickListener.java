package com.dordevio.bookcity;

import android.view.View;
import android.widget.AdapterView;

import com.dordevio.R;
import com.dordevio.caldanex.BookLink;

class BookLinkItemClickListener implements AdapterView.OnItemClickListener {
	final BookDetail bookDetail;

	BookLinkItemClickListener(BookDetail paramBookDetail) {
		this.bookDetail = paramBookDetail;
	}

	public void onItemClick(AdapterView<?> adapterView, View paramView, int paramInt, long paramLong) {
		this.bookDetail.handler.post(new DismissDialogTask(this));

		// The click position indexes bookLinks directly, so the list must follow the adapter's row
		// order.
		BookLink localBookLink = (BookLink) this.bookDetail.bookLinks.get(paramInt);
		// Stored on the activity before the background check thread is started.
		this.bookDetail.extraText1 = localBookLink.getUrl();
		this.bookDetail.showLoading(R.string.downloading);
		new Thread(new CheckFileTypeTask(this)).start();
	}
}
