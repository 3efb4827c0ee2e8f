/*
 * Negative button of the delete dialog; it does nothing, and AlertDialog closes itself after the
 * click.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
	final FileMenuItemClickListener owner;

	NoOpClickListener(FileMenuItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
