/*
 * Applies a background colour picked in ColorPickerView, using only the x argument. The colour is
 * stored on the activity, in the static ReaderSettings, and under both "backcolor" and
 * "backcovercolor", while "theme" is set to -1. The background bitmap is cleared so the plain
 * colour shows, and both page canvases are redrawn before the page view is invalidated.
 */
package com.dordevio.activity;

import com.dordevio.reader.ReaderSettings;
import com.dordevio.view.ColorPickerView;

class BackgroundColorPickerListener implements ColorPickerView.OnColorChangedListener {

    final ReadBookActivity activity;
    
    BackgroundColorPickerListener(ReadBookActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onColorChanged(int x, int y, float sat) {

        activity.backColor = x;
        ReaderSettings.defaultBgColor = x;
        activity.preferences.edit().putInt("backcolor", x).commit();
        activity.preferences.edit().putInt("backcovercolor", x).commit();
        activity.preferences.edit().putInt("theme", -1).commit();

        // textColor is re-read from preferences, falling back to -13028311 when none is stored.
        activity.textColor = activity.preferences.getInt("textcolor", -13028311);
        activity.textLayout.setBackColor(x);
        ReaderSettings.setDefaultBgColor(x);
        activity.textLayout.setBackgroundBitmap(null);
        // Both front and back canvases are redrawn so a page turn right after the change does not
        // show the old colour.
        activity.textLayout.drawPage(activity.frontCanvas, activity.pageHeight,
                activity.pageWidth, activity.chineseConversion,
                activity.searchKeyword);
        activity.textLayout.drawPage(activity.backCanvas, activity.pageHeight,
                activity.pageWidth, activity.chineseConversion,
                activity.searchKeyword);

        activity.pageView.invalidate();
    }
}
