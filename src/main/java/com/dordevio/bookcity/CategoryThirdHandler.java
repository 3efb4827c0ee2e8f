/*
 * Receives each page of third-level results for CategoryThirdActivity and either appends it or
 * ends the paging.
 */
package com.dordevio.bookcity;

import android.os.Handler;
import android.os.Message;

import com.dordevio.R;

import java.util.List;

class CategoryThirdHandler extends Handler {
    final CategoryThirdActivity activity;

    CategoryThirdHandler(CategoryThirdActivity categoryThirdActivity) {
        activity = categoryThirdActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Cleared for every message, including those that no case handles.
        activity.loading = false;
        switch (msg.what) {
        case R.id.category_third_totalpages:
            List categories = (List) msg.obj;
            activity.totalCount = msg.arg1;
            // A null or empty page means nothing more arrived. totalCount is set to the number of
            // items already held, and the footer spinner is removed from the list.
            if (categories == null || (categories != null && categories.size() == 0)) {
                activity.hideLoading();
                activity.showToast(R.string.bookcity_load_over);
                activity.totalCount = activity.categories.size();
                activity.listView.removeFooterView(activity.footerView);
            } else {
                activity.appendResults(categories);
            }
            break;
        }
    }
}
