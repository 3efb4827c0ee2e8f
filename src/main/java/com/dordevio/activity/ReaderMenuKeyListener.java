/*
 * Handles key events on a reader view: when the menu key arrives while the reader's menu popup is
 * open, a DismissMenuPopupRunnable built with this listener is posted to the activity's handler.
 * The close runs later, not inside the key callback.
 */
package com.dordevio.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Pressing the menu key while the menu popup is showing closes it through the handler.
 */
class ReaderMenuKeyListener implements View.OnKeyListener {

    final ReadBookActivity activity;
    
    ReaderMenuKeyListener(ReadBookActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (activity.menuPopup.isShowing()) {
                activity.handler.post(new DismissMenuPopupRunnable(
                        this));
            }
        }
        // Returns false so the key event still continues to other handlers.
        return false;
    }
}
