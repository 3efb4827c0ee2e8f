/*
 * Handles the brightness popup's reset button: it posts a DismissBrightnessResetRunnable to close
 * the popup, turns off "is_remember_brt", restores originalBrightness and unticks the remember
 * check box.
 */
package com.dordevio.activity;

import android.view.View;

class BrightnessResetClickListener implements View.OnClickListener {

    final ReadBookActivity activity;
    
    BrightnessResetClickListener(ReadBookActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.handler.post(new DismissBrightnessResetRunnable(this));

        activity.preferences.edit().putBoolean("is_remember_brt", false)
                .commit();

        activity.setBrightness(activity.originalBrightness);

        activity.rememberBrightness = false;
        activity.rememberCheckBox.setChecked(false);
    }

}
