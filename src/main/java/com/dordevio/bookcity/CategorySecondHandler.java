/*
 * Delivers the second-level category list to CategorySecondActivity. A null list hides the spinner
 * and shows a toast, and any other list is shown. Messages whose what is not category_second are
 * ignored.
 */
package com.dordevio.bookcity;

import android.os.Handler;
import android.os.Message;

import com.dordevio.R;

import java.util.List;

class CategorySecondHandler extends Handler {
    final CategorySecondActivity activity;

    CategorySecondHandler(CategorySecondActivity categorySecondActivity) {
        activity = categorySecondActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case R.id.category_second:
            List categories = (List) msg.obj;
            if (categories == null) {
                activity.hideLoading();
                activity.showToast(R.string.common_book_null);
            } else {
                activity.showCategories(categories);
            }
            break;
        }
    }
}
