package com.dordevio.activity;

class DismissPopupCRunnable implements Runnable {
  
    final DismissPopupCClickListener clickListener;
  
    DismissPopupCRunnable(DismissPopupCClickListener clickListener) {
        this.clickListener = clickListener;
    }
  
    @Override
    public void run() {
        clickListener.activity.lineSpacingPopup.dismiss();
    }
}
