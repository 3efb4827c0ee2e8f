/*
 * Applies the brightness slider only when the user lets go of it, so dragging changes nothing
 * until release.
 */
package com.dordevio.activity;

import android.widget.SeekBar;

import com.dordevio.util.CommonUtil;

class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final ReadBookActivity activity;
    
    BrightnessSeekBarListener(ReadBookActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is offset by 30 and divided by 255, so progress 0 gives about 0.118 and
        // progress 225 gives 1.0.
        activity.defaultBrightness = (seekBar.getProgress() + 30) / 255f;
        CommonUtil.logDebug("brightFloat=====", activity.defaultBrightness + "");
        activity.setBrightness(activity.defaultBrightness);
        // All three brightness fields take the same value, so a later reset in
        // BrightnessResetClickListener restores this slider position.
        activity.savedBrightness = activity.defaultBrightness;

        activity.originalBrightness = activity.defaultBrightness;
    }
}
