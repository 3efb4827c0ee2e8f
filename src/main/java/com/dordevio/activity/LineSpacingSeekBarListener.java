/*
 * Ties the line spacing slider to the reader: during a drag, activity.lineSpacing and the label
 * follow the raw progress, and on release the value is saved as "line_spacing" and reloadPage lays
 * the page out again.
 */
package com.dordevio.activity;

import android.widget.SeekBar;
import android.widget.TextView;

import com.dordevio.R;

class LineSpacingSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final ReadBookActivity activity;
    
    private final TextView label;
    
    LineSpacingSeekBarListener(ReadBookActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }
    
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        // Unlike the font size slider there is no offset, so progress 0 means spacing 0.
        int space = seekBar.getProgress();
        activity.lineSpacing = space;
         
        label.setText(activity.getString(R.string.line_spacing)
                 + ":" + space);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int space = seekBar.getProgress();
        activity.lineSpacing = space;
        activity.preferences.edit().putInt("line_spacing", space)
                .commit();
        // Relayout happens once per drag, at release.
        activity.reloadPage();
    }

}
