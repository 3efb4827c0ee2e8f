/*
 * Asks for confirmation before clearing an EditText; the reader uses it for both the search
 * keyword and the share text.
 */
package com.dordevio.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dordevio.R;

class ReaderClearTextClickListener implements View.OnClickListener {

final ReadBookActivity activity;

/**
 * The field to clear; ClearTextDialogClickListener empties it once the user confirms.
 */
private final EditText editText;

ReaderClearTextClickListener(ReadBookActivity activity, EditText editText) {
  this.activity = activity;
  this.editText = editText;
}

@Override
public void onClick(View v) {
  String keyword = editText.getText().toString();
  // Asks only when there is text to clear. Cancel has no listener and just closes the dialog.
  if (!TextUtils.isEmpty(keyword)) {
    new AlertDialog.Builder(activity)
        .setTitle(R.string.clear_inputted_content)
        .setMessage(R.string.leaving_empty)
        .setPositiveButton(R.string.ok,
            new ClearTextDialogClickListener(this, editText))
        .setNegativeButton(R.string.cancel, null).show();
  }
}
}
