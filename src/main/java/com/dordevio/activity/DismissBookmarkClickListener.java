package com.dordevio.activity;

import android.view.View;

class DismissBookmarkClickListener implements View.OnClickListener {

  final ReadBookActivity activity;

  DismissBookmarkClickListener(ReadBookActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Defers closing tutorialPopup to the handler.
    activity.handler.post(new DismissBookmarkRunnable(this));
  }
}
