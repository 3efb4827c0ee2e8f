/*
 * Dialog button listener that empties the EditText given to its constructor, whichever button
 * index is pressed.
 */
package com.dordevio.activity;

import android.content.DialogInterface;
import android.widget.EditText;

class ClearTextDialogClickListener implements DialogInterface.OnClickListener {

final ReaderClearTextClickListener listener;

private final EditText editText;

ClearTextDialogClickListener(ReaderClearTextClickListener listener,
    EditText editText) {
  this.listener = listener;
  this.editText = editText;
}

@Override
public void onClick(DialogInterface dialog, int which) {
  editText.setText("");
}
}
