package com.dordevio.bookcity;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * Handles only the category reply. A null list means failure and shows a hint; other messages are
 * ignored.
 */
class CategoryHandler extends Handler {
    final CategoryActivity activity;

    CategoryHandler(CategoryActivity categoryActivity) {
        activity = categoryActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 2131099680:
            List categories = (List) msg.obj;
            if (categories == null) {
                activity.hideLoading();
                activity.showToast(2131296283);
            } else {
                activity.showCategories(categories);
            }
            break;
        }
    }
}
