/*
 * Closes brightnessPopup when run; BrightnessSaveClickListener posts it to the activity handler
 * before saving the brightness settings.
 */
package com.dordevio.activity;

class DismissBrightnessSaveRunnable implements Runnable {
  
    final BrightnessSaveClickListener clickListener;
  
    DismissBrightnessSaveRunnable(BrightnessSaveClickListener clickListener) {
        this.clickListener = clickListener;
    }
  
    @Override
    public void run() {
        clickListener.activity.brightnessPopup.dismiss();
    }
}
