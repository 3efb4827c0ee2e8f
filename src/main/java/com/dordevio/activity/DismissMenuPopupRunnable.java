package com.dordevio.activity;

/**
 * Dismisses menuPopup; posted by ReaderMenuKeyListener on a menu key press.
 */
class DismissMenuPopupRunnable implements Runnable {
    
    final ReaderMenuKeyListener keyListener;
    
    DismissMenuPopupRunnable(ReaderMenuKeyListener keyListener) {
        this.keyListener = keyListener;
    }
    
    @Override
    public void run() {
        keyListener.activity.menuPopup.dismiss();
    }
}
