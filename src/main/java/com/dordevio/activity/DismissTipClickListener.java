/*
 * Close control for the reader's tutorialPopup; the dismiss itself is done by DismissTipRunnable
 * on the activity's handler.
 */
package com.dordevio.activity;

import android.view.View;

class DismissTipClickListener implements View.OnClickListener {

  final ReadBookActivity activity;

  DismissTipClickListener(ReadBookActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Defers closing tutorialPopup to the handler.
    activity.handler.post(new DismissTipRunnable(this));
  }
}
