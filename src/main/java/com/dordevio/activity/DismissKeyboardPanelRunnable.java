package com.dordevio.activity;

class DismissKeyboardPanelRunnable implements Runnable {

final HideKeyboardClickListener listener;

DismissKeyboardPanelRunnable(HideKeyboardClickListener listener) {
  this.listener = listener;
}

@Override
public void run() {
  // Closes progressPopup. HideKeyboardClickListener posts it.
  listener.activity.progressPopup.dismiss();
}
}
