/*
 * Ties the font size slider to the reader: while dragging, activity.fontSize and the label follow
 * the slider, and on release the size is stored as "fontsize" and the page is reloaded.
 */
package com.dordevio.activity;

import android.widget.SeekBar;
import android.widget.TextView;

import com.dordevio.R;

class FontSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final ReadBookActivity activity;
    private final TextView label;

    FontSizeSeekBarListener(ReadBookActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        // Sizes start at 15, so progress 0 gives 15 and progress 10 gives 25.
        int size = seekBar.getProgress() + 15;
        activity.fontSize = size;
        label.setText(activity.getString(R.string.font_size_left) + ":"
                + size);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int size = seekBar.getProgress() + 15;
        activity.fontSize = size;
        activity.preferences.edit().putInt("fontsize", size)
                .commit();
        // Only the release triggers reloadPage, which keeps relayout out of the drag itself.
        activity.reloadPage();
    }

}
