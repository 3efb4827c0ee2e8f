package com.dordevio.bookcity;

import android.content.Intent;
import android.view.View;

import com.dordevio.caldanex.RecResult;

import java.util.List;

/**
 * Opens the detail page of the second recommended book. The list needs at least 2 entries, and the
 * id is narrowed to int.
 */
class SecondRecommendClickListener implements View.OnClickListener {
    final BookDetail activity;

    private final List recommendedBooks;

    SecondRecommendClickListener(BookDetail bookDetail, List list) {
        activity = bookDetail;
        recommendedBooks = list;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, BookDetail.class);
        intent.putExtra("bookId", (int) ((RecResult) recommendedBooks.get(1)).getId());
        activity.startActivity(intent);
    }
}
