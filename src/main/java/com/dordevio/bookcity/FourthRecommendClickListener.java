/*
 * Opens a new BookDetail for the fourth recommended book, passing its id as the int extra
 * "bookId".
 */
package com.dordevio.bookcity;

import android.content.Intent;
import android.view.View;

import com.dordevio.caldanex.RecResult;

import java.util.List;

class FourthRecommendClickListener implements View.OnClickListener {
    final BookDetail activity;

    private final List recommendedBooks;

    FourthRecommendClickListener(BookDetail bookDetail, List list) {
        activity = bookDetail;
        recommendedBooks = list;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, BookDetail.class);
        // The list must hold at least four RecResult items, or get(3) throws.
        intent.putExtra("bookId", (int) ((RecResult) recommendedBooks.get(3)).getId());
        activity.startActivity(intent);
    }
}
