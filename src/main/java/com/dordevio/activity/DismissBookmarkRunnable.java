package com.dordevio.activity;

class DismissBookmarkRunnable implements Runnable {

final DismissBookmarkClickListener listener;

DismissBookmarkRunnable(DismissBookmarkClickListener listener) {
  this.listener = listener;
}

@Override
public void run() {
  // Closes tutorialPopup. DismissBookmarkClickListener posts it.
  listener.activity.tutorialPopup.dismiss();
}
}
