/*
 * Positive-button handler of the clear-text confirmation that empties the EditText it was built
 * with; the dialog and button index are ignored.
 */
package com.dordevio.activity;

import android.content.DialogInterface;
import android.widget.EditText;

class ClearTextDialogListener implements DialogInterface.OnClickListener {
	final ClearTextClickListener parent;
	private final EditText text;

	ClearTextDialogListener(ClearTextClickListener clearTextClickListener,
			EditText edittext) {
		parent = clearTextClickListener;
		text = edittext;
	}

	public void onClick(DialogInterface dialogInterface, int i) {
		text.setText("");
	}
}
