package com.dordevio.activity;

/**
 * Dismisses menuPopup; posted by MenuKeyListener2 on a menu key press.
 */
class DismissMenuPopupRunnable implements Runnable {
    
    final MenuKeyListener2 keyListener;
    
    DismissMenuPopupRunnable(MenuKeyListener2 keyListener) {
        this.keyListener = keyListener;
    }
    
    @Override
    public void run() {
        keyListener.activity.menuPopup.dismiss();
    }
}
