package com.dordevio.activity;

import android.view.View;

class HideKeyboardClickListener implements View.OnClickListener {

final ReadBookActivity activity;

HideKeyboardClickListener(ReadBookActivity activity) {
  this.activity = activity;
}

@Override
public void onClick(View v) {
  activity.handler.post(new DismissKeyboardPanelRunnable(this));
  // Brightness is sent before the keyboard is hidden. The integerInput token names the window to
  // hide it from.
  activity.sendCustomBrightness();
  activity.inputMethodManager.hideSoftInputFromWindow(
      activity.integerInput.getWindowToken(), 0);
}
}
