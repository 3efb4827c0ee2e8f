/*
 * Positive-button listener for the about dialog. Its onClick does nothing, so the button only
 * closes the dialog.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {

	final MenuItemClickListener listener;

	EmptyDialogClickListener(MenuItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
