/*
 * Close control for the reader's line spacing popup: tapping posts DismissLineSpacingPopupRunnable
 * to the handler rather than dismissing inside onClick.
 */
package com.dordevio.activity;

import android.view.View;

class DismissLineSpacingPopupClickListener implements View.OnClickListener {
  
    final ReadBookActivity activity;
  
    DismissLineSpacingPopupClickListener(ReadBookActivity activity) {
        this.activity = activity;
    }
  
    @Override
    public void onClick(View v) {
        activity.handler.post(new DismissLineSpacingPopupRunnable(this));
    }
}
