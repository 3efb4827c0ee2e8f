/*
 * On click, opens a new BookDetail for the sixth recommended book, passing its id as the int extra
 * bookId.
 */
package com.dordevio.bookcity;

import android.content.Intent;
import android.view.View;

import com.dordevio.caldanex.RecResult;

import java.util.List;

class RecBookOpenSecondListener implements View.OnClickListener {
	final BookDetail bookDetail;
	private final List recResults;

	RecBookOpenSecondListener(BookDetail bookDetail, List recResults) {
		this.bookDetail = bookDetail;
		this.recResults = recResults;
	}

	public void onClick(View paramView) {
		Intent intent = new Intent(this.bookDetail, BookDetail.class);
		// The index is fixed at 5, so a list with fewer than six entries makes get throw
		// IndexOutOfBoundsException.
		RecResult recResult = (RecResult) recResults.get(5);
		intent.putExtra("bookId", (int) recResult.getId());
		this.bookDetail.startActivity(intent);
	}
}
