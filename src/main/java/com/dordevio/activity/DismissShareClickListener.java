/*
 * Click listener that posts a DismissShareRunnable to the activity handler, so sharePopup is
 * dismissed when the handler runs it rather than inside the click.
 */
package com.dordevio.activity;

import android.view.View;

class DismissShareClickListener implements View.OnClickListener {

final ReadBookActivity activity;

DismissShareClickListener(ReadBookActivity activity) {
  this.activity = activity;
}

@Override
public void onClick(View v) {
  activity.handler.post(new DismissShareRunnable(this));
}
}
