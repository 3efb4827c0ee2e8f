/*
 * Do-nothing button handler for a MoreActivity dialog; pressing it changes no state.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

class MoreNoOpDialogListener implements DialogInterface.OnClickListener {
	final MoreActivity activity;

	MoreNoOpDialogListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// no op
	}
}
