/*
 * Applies a text colour picked in ColorPickerView, using only its x argument. The colour is set on
 * the text layout and stored as "textcolor", with "theme" set to -1, and then both page canvases
 * are redrawn and the page view invalidated.
 */
package com.dordevio.activity;

import com.dordevio.reader.ReaderSettings;
import com.dordevio.view.ColorPickerView;

class TextColorPickerListener implements ColorPickerView.OnColorChangedListener {

    final ReadBookActivity activity;
    
    TextColorPickerListener(ReadBookActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onColorChanged(int x, int y, float sat) {

        // Background colours are reloaded from preferences, each falling back to -2176083 when
        // unset, so a picked text colour keeps the stored background.
        activity.backColor = activity.preferences.getInt("backcolor", -2176083);
        ReaderSettings.defaultBgColor = activity.preferences.getInt("backcovercolor", -2176083);
        activity.textColor = x;
        activity.preferences.edit().putInt("textcolor", x).commit();
        activity.preferences.edit().putInt("theme", -1).commit();

        activity.textLayout.setTextColor(x);
        // Clearing the bitmap makes the page draw on the plain background colour, as after a
        // picked background colour.
        activity.textLayout.setBackgroundBitmap(null);
        activity.textLayout.drawPage(activity.frontCanvas, activity.pageHeight,
                activity.pageWidth, activity.chineseConversion,
                activity.searchKeyword);
        activity.textLayout.drawPage(activity.backCanvas, activity.pageHeight,
                activity.pageWidth, activity.chineseConversion,
                activity.searchKeyword);

        activity.pageView.invalidate();
    }
}
