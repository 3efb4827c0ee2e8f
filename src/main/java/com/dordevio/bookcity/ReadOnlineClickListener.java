/*
 * On click, queues AgreementDismissTask to close the popup, stores a true agreement flag in the
 * BookDetail's preferences, and opens OnlineActivity with the book's read URL when a book with a
 * non-empty URL is loaded.
 */
package com.dordevio.bookcity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dordevio.activity.OnlineActivity;

class ReadOnlineClickListener implements View.OnClickListener {
	final BookDetail bookDetail;

	ReadOnlineClickListener(BookDetail bookDetail) {
		this.bookDetail = bookDetail;
	}

	public void onClick(View paramView) {
		this.bookDetail.handler.post(new AgreementDismissTask(this));

		// commit writes synchronously, so the flag is stored before any activity starts.
		this.bookDetail.preferences.edit().putBoolean("is_agreed_caldanex", true).commit();
		if ((this.bookDetail.book != null) && (!TextUtils.isEmpty(this.bookDetail.book.getRead_url()))) {
			Intent intent = new Intent(this.bookDetail, OnlineActivity.class);
			intent.putExtra("url", this.bookDetail.book.getRead_url());
			this.bookDetail.startActivity(intent);
		}
	}
}
