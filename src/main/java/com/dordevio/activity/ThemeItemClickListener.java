/*
 * Applies a theme chosen from a list: it sets text, background and cover colours on the activity
 * and ReaderSettings, saves them with the row index under "theme", and reloads the page. Rows 0 to
 * 2 use fixed colour values, while any later row reads its colours from the matching Theme in the
 * list. Choosing a theme first ends night mode, then reapplies savedBrightness, and the adapter is
 * refreshed afterwards.
 */
package com.dordevio.activity;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.dordevio.R;
import com.dordevio.reader.ReaderSettings;
import com.dordevio.type.Theme;

import java.util.List;

class ThemeItemClickListener implements AdapterView.OnItemClickListener {

    final ReadBookActivity activity;
    
    /**
     * Raw list whose elements from index 3 on are cast to Theme, so it must hold Theme objects at
     * those positions and an entry for every row that can be clicked.
     */
    private final List themes;
    private final ThemeAdapter adapter;
    
    ThemeItemClickListener(
            ReadBookActivity activity, List themes, ThemeAdapter adapter) {

        this.activity = activity;
        this.themes = themes;
        this.adapter = adapter;
    }
    
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int row,
            long arg3) {
        // Leaving night mode restores a paper background bitmap chosen by the theme stored before
        // this click, since "theme" is only overwritten further down.
        if (activity.nightMode) {
            activity.nightMode = false;
            activity.preferences.edit().putBoolean("is_night_mode", false)
                    .commit();

            switch (activity.preferences.getInt("theme", 0)) {
                case 0:
                    activity.textLayout
                            .setBackgroundBitmap(BitmapFactory.decodeResource(activity.getResources(),
                                    R.drawable.paper_bg));
                    break;
                case 1:
                    activity.textLayout.setBackgroundBitmap(BitmapFactory.decodeResource(
                            activity.getResources(), R.drawable.green_paper_bg));
                    break;
                case 2:
                    activity.textLayout.setBackgroundBitmap(BitmapFactory.decodeResource(
                            activity.getResources(), R.drawable.yellow_paper_bg));
                    break;
                // A stored -1 from the colour pickers, or any row of 3 or more, gets no bitmap.
                default:
                    activity.textLayout.setBackgroundBitmap(null);
                    break;
            }
        }
        // All three fixed rows share backColor -2176083 and differ in text colour and in the cover
        // colour written to ReaderSettings.defaultBgColor and "backcovercolor".
        switch (row) {
            case 0:
                activity.textColor = -13028311;
                activity.backColor = -2176083;
                ReaderSettings.defaultBgColor = -2176083;
                activity.preferences.edit().putInt("textcolor", -13028311)
                        .commit();
                activity.preferences.edit().putInt("backcolor", -2176083)
                        .commit();
                activity.preferences.edit().putInt("backcovercolor", -2176083)
                        .commit();
                activity.preferences.edit().putInt("theme", 0).commit();
                activity.reloadPage();
                break;
            case 1:
                activity.textColor = -10877660;
                activity.backColor = -2176083;
                ReaderSettings.defaultBgColor = -1589554;
                activity.preferences.edit().putInt("textcolor", -10877660)
                        .commit();
                activity.preferences.edit().putInt("backcolor", -2176083)
                        .commit();
                activity.preferences.edit().putInt("backcovercolor", -1589554)
                        .commit();
                activity.preferences.edit().putInt("theme", 1).commit();
                activity.reloadPage();
                break;
            case 2:
                activity.textColor = -16777216;
                activity.backColor = -2176083;
                ReaderSettings.defaultBgColor = -1;
                activity.preferences.edit().putInt("textcolor", -16777216)
                        .commit();
                activity.preferences.edit().putInt("backcolor", -2176083)
                        .commit();
                activity.preferences.edit().putInt("backcovercolor", -1)
                        .commit();
                activity.preferences.edit().putInt("theme", 2).commit();
                activity.reloadPage();
                break;
            default:
                // For example, clicking row 5 reads themes.get(5) and stores 5 as "theme".
                Theme theme = (Theme) themes.get(row);
                activity.textColor = theme.getTextColor();
                activity.backColor = theme.getBackColor();
                ReaderSettings.defaultBgColor = theme.getBackCoverColor();

                activity.preferences.edit().putInt("textcolor",
                        activity.textColor).commit();
                activity.preferences.edit().putInt("backcolor",
                        activity.backColor).commit();
                activity.preferences.edit().putInt("backcovercolor",
                        ReaderSettings.defaultBgColor).commit();
                activity.preferences.edit().putInt("theme", row).commit();
                activity.reloadPage();
                break;
        }

        // Brightness is reapplied from savedBrightness after the reload.
        activity.setBrightness(activity.savedBrightness);
        // Notifies the adapter so the list redraws after the new theme is stored.
        adapter.notifyDataSetChanged();
    }
}
