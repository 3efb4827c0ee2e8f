/*
 * Holds the posting listener to reach the reader activity and its tutorialPopup when the handler
 * runs it.
 */
package com.dordevio.activity;

class DismissTipRunnable implements Runnable {

final DismissTipClickListener listener;

DismissTipRunnable(DismissTipClickListener listener) {
  this.listener = listener;
}

@Override
public void run() {
  // Closes tutorialPopup. DismissTipClickListener posts it.
  listener.activity.tutorialPopup.dismiss();
}
}
