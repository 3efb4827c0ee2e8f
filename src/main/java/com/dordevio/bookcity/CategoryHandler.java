/*
 * Delivers the first-level category list to CategoryActivity. A null list hides the spinner and
 * shows a toast, and any other list is shown. Messages with a different what code are ignored.
 */
package com.dordevio.bookcity;

import android.os.Handler;
import android.os.Message;

import com.dordevio.R;

import java.util.List;

class CategoryHandler extends Handler {
    final CategoryActivity activity;

    CategoryHandler(CategoryActivity categoryActivity) {
        activity = categoryActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case R.id.category_list:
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
