/*
 * Close control for the reader's theme popup: it queues DismissThemePopupRunnable on the
 * activity's handler, and that runnable reads themePopup through this listener's activity field.
 */
package com.dordevio.activity;

import android.view.View;

/**
 * Dismisses themePopup by posting to the activity's handler rather than dismissing inline.
 */
class DismissThemePopupClickListener implements View.OnClickListener {
  
    final ReadBookActivity activity;
  
    DismissThemePopupClickListener(ReadBookActivity activity){
        this.activity = activity;
    }
  
    @Override
    public void onClick(View v) {
        // Posting defers the dismiss until after this click callback returns.
        activity.handler.post(new DismissThemePopupRunnable(this));
    }
}
