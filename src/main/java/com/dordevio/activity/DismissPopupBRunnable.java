package com.dordevio.activity;

class DismissPopupBRunnable implements Runnable {
  
    final DismissPopupBClickListener clickListener;
    
    DismissPopupBRunnable(DismissPopupBClickListener clickListener) {
        this.clickListener = clickListener;
    }
  
    @Override
    public void run() {
        clickListener.activity.fontSizePopup.dismiss();
    }
}
