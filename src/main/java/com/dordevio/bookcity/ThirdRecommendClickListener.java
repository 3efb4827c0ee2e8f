package com.dordevio.bookcity;

import android.content.Intent;
import android.view.View;

import com.dordevio.caldanex.RecResult;

import java.util.List;

/**
 * Opens the detail page of the third recommended book. The list needs at least 3 entries, and the
 * id is narrowed to int.
 */
class ThirdRecommendClickListener implements View.OnClickListener {
    final BookDetail activity;

    private final List recommendedBooks;

    ThirdRecommendClickListener(BookDetail bookDetail, List list) {
        activity = bookDetail;
        recommendedBooks = list;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, BookDetail.class);
        intent.putExtra("bookId", (int) ((RecResult) recommendedBooks.get(2)).getId());
        activity.startActivity(intent);
    }
}
