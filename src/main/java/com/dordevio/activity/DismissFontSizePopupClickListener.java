/*
 * Tapping posts a DismissFontSizePopupRunnable to the reader's handler, which closes fontSizePopup
 * later rather than inside onClick.
 */
package com.dordevio.activity;

import android.view.View;

class DismissFontSizePopupClickListener implements View.OnClickListener {
  
    final ReadBookActivity activity;
    
    DismissFontSizePopupClickListener(ReadBookActivity activity){
        this.activity = activity;
    }
  
    @Override
    public void onClick(View v) {
        activity.handler.post(new DismissFontSizePopupRunnable(this));
    }
}
