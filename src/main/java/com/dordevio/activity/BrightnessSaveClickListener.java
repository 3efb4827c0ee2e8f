/*
 * Handles the brightness popup's save button: the popup is closed through a posted
 * DismissBrightnessSaveRunnable, and the state of the remember check box decides what is stored.
 */
package com.dordevio.activity;

import android.view.View;

import com.dordevio.R;

class BrightnessSaveClickListener implements View.OnClickListener {

    final ReadBookActivity activity;
    
    BrightnessSaveClickListener(ReadBookActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
    
        activity.handler.post(new DismissBrightnessSaveRunnable(this));

        // rememberBrightness is set by RememberBrightnessCheckListener; when true the current
        // screen brightness is stored as "brightness_float", otherwise only the flag is cleared
        // and a toast is shown.
        if (activity.rememberBrightness) {
            activity.preferences.edit()
                    .putBoolean("is_remember_brt", true).commit();

            activity.defaultBrightness = activity.getScreenBrightness();
            activity.preferences.edit()
                    .putFloat("brightness_float", activity.defaultBrightness)
                    .commit();
        } else {
            activity.preferences.edit()
                    .putBoolean("is_remember_brt", false).commit();
            activity.showToast(R.string.brightness_forget_text);
        }
    }

}
