package com.dordevio.activity;

import android.view.View;

class DismissPopupBClickListener implements View.OnClickListener {
  
    final ReadBookActivity activity;
    
    DismissPopupBClickListener(ReadBookActivity activity){
        this.activity = activity;
    }
  
    @Override
    public void onClick(View v) {
        activity.handler.post(new DismissPopupBRunnable(this));
    }
}
