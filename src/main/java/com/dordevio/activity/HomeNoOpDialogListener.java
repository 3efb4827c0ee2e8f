/*
 * Do-nothing button handler for a HomeActivity dialog; pressing it changes no state.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

class HomeNoOpDialogListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;

	HomeNoOpDialogListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// no op
	}
}
