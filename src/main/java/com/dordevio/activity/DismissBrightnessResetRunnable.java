/*
 * Closes the activity's brightnessPopup; BrightnessResetClickListener posts it to the activity
 * handler so the dismissal runs after the click handling.
 */
package com.dordevio.activity;

class DismissBrightnessResetRunnable implements Runnable {
    
    final BrightnessResetClickListener clickListener;
    
    DismissBrightnessResetRunnable(BrightnessResetClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    @Override
    public void run() {
        clickListener.activity.brightnessPopup.dismiss();
    }
}
