/*
 * Runnable posted by DismissShareClickListener that dismisses the activity's sharePopup when run.
 */
package com.dordevio.activity;

class DismissShareRunnable implements Runnable {

final DismissShareClickListener listener;

DismissShareRunnable(DismissShareClickListener listener) {
  this.listener = listener;
}

@Override
public void run() {
  listener.activity.sharePopup.dismiss();
}
}
