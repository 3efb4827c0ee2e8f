/*
 * Closes lineSpacingPopup, reached through the activity of the listener that posted it; the popup
 * must exist when it runs.
 */
package com.dordevio.activity;

class DismissLineSpacingPopupRunnable implements Runnable {
  
    final DismissLineSpacingPopupClickListener clickListener;
  
    DismissLineSpacingPopupRunnable(DismissLineSpacingPopupClickListener clickListener) {
        this.clickListener = clickListener;
    }
  
    @Override
    public void run() {
        clickListener.activity.lineSpacingPopup.dismiss();
    }
}
