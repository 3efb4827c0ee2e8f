/*
 * Mirrors the remember-brightness check box into activity.rememberBrightness, which
 * BrightnessSaveClickListener reads when saving; nothing is written to preferences here.
 */
package com.dordevio.activity;

import android.widget.CompoundButton;

class RememberBrightnessCheckListener implements
        CompoundButton.OnCheckedChangeListener {

    final ReadBookActivity activity;

    RememberBrightnessCheckListener(ReadBookActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.rememberBrightness = isChecked;
    }

}
