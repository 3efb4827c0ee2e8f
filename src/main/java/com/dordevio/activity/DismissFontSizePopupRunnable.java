/*
 * Closes the reader's fontSizePopup, reached through the click listener that posted it; the popup
 * must exist by then.
 */
package com.dordevio.activity;

class DismissFontSizePopupRunnable implements Runnable {
  
    final DismissFontSizePopupClickListener clickListener;
    
    DismissFontSizePopupRunnable(DismissFontSizePopupClickListener clickListener) {
        this.clickListener = clickListener;
    }
  
    @Override
    public void run() {
        clickListener.activity.fontSizePopup.dismiss();
    }
}
