/*
 * Confirm button of the reader's progress popup: it asks jumpToPercent to move, hides the soft
 * keyboard, and queues the popup's dismissal.
 */
package com.dordevio.activity;

import android.view.View;

class JumpToPercentClickListener implements View.OnClickListener {

final ReadBookActivity activity;

JumpToPercentClickListener(ReadBookActivity activity) {
  this.activity = activity;
}

@Override
public void onClick(View v) {
  // Posted first but run by the handler later, after jumpToPercent and the keyboard hide in this
  // same call.
  activity.handler.post(new DismissProgressOnJumpRunnable(this));
  // Brightness is sent before the keyboard is hidden. The integerInput token names the window to
  // hide it from.
  activity.jumpToPercent();
  activity.inputMethodManager.hideSoftInputFromWindow(
      activity.integerInput.getWindowToken(), 0);
}
}
