/*
 * Shows the tutorial popup centred over the page view and then records "is_first_read" as 0.
 */
package com.dordevio.activity;

import android.view.Gravity;

import com.dordevio.R;

class ShowFirstReadTipRunnable implements Runnable {

    final ReadBookActivity activity;

    ShowFirstReadTipRunnable(ReadBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A PopupWindow can only be shown when its anchor view is attached to a window; without a
        // token nothing happens and the flag stays unchanged.
        if (activity.pageView.getWindowToken() != null) {
            activity.tutorialPopup.setAnimationStyle(R.style.PopupAnimation);
            activity.tutorialPopup.showAtLocation(
                    activity.pageView, Gravity.CENTER_HORIZONTAL
                            | Gravity.CENTER_VERTICAL, 0, 0);
            activity.preferences.edit().putInt("is_first_read", 0)
                    .commit();
        }
    }
}
