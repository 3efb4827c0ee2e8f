package com.dordevio.activity;

import android.view.View;

/**
 * Dismisses themePopup by posting to the activity's handler rather than dismissing inline.
 */
class DismissPopupAClickListener implements View.OnClickListener {
  
    final ReadBookActivity activity;
  
    DismissPopupAClickListener(ReadBookActivity activity){
        this.activity = activity;
    }
  
    @Override
    public void onClick(View v) {
        // Posting defers the dismiss until after this click callback returns.
        activity.handler.post(new DismissPopupARunnable(this));
    }
}
