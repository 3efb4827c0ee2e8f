/*
 * Runnable queued on the reader's handler; it reaches progressPopup through the
 * JumpToPercentClickListener that created it.
 */
package com.dordevio.activity;

class DismissProgressOnJumpRunnable implements Runnable {

final JumpToPercentClickListener listener;

DismissProgressOnJumpRunnable(JumpToPercentClickListener listener) {
  this.listener = listener;
}

@Override
public void run() {
  // Closes progressPopup. JumpToPercentClickListener posts it.
  listener.activity.progressPopup.dismiss();
}
}
