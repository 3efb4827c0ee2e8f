package com.dordevio.activity;

/**
 * Dismisses themePopup when the handler runs it.
 */
class DismissPopupARunnable implements Runnable {
  
    final DismissPopupAClickListener clickListener;
  
    DismissPopupARunnable(DismissPopupAClickListener clickListener){
        this.clickListener = clickListener;
    }
  
    @Override
    public void run() {
        clickListener.activity.themePopup.dismiss();
    }
}
