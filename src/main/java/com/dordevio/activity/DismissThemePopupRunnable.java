/*
 * Created by DismissThemePopupClickListener, it keeps that listener to reach the activity;
 * themePopup must be non-null when this runs.
 */
package com.dordevio.activity;

/**
 * Dismisses themePopup when the handler runs it.
 */
class DismissThemePopupRunnable implements Runnable {
  
    final DismissThemePopupClickListener clickListener;
  
    DismissThemePopupRunnable(DismissThemePopupClickListener clickListener){
        this.clickListener = clickListener;
    }
  
    @Override
    public void run() {
        clickListener.activity.themePopup.dismiss();
    }
}
