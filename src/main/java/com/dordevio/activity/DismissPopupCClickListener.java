package com.dordevio.activity;

import android.view.View;

class DismissPopupCClickListener implements View.OnClickListener {
  
    final ReadBookActivity activity;
  
    DismissPopupCClickListener(ReadBookActivity activity) {
        this.activity = activity;
    }
  
    @Override
    public void onClick(View v) {
        activity.handler.post(new DismissPopupCRunnable(this));
    }
}
