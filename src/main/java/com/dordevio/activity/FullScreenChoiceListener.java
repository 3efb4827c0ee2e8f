/*
 * Saves the full-screen choice, 0 or 1, as is_full_screen, closes the dialog, and then calls
 * initScreenMetrics and reloadPage in that order. Any other index does nothing.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

class FullScreenChoiceListener implements DialogInterface.OnClickListener {
	final ReadBookMenuListener owner;

	FullScreenChoiceListener(ReadBookMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {

		case 0:
			owner.activity.preferences.edit().putInt("is_full_screen", 0).commit();
			dialog.dismiss();

			owner.activity.initScreenMetrics();
			owner.activity.reloadPage();
			break;

		case 1:
			owner.activity.preferences.edit().putInt("is_full_screen", 1).commit();
			dialog.dismiss();

			owner.activity.initScreenMetrics();
			owner.activity.reloadPage();

			break;

		default:
			break;
		}
	}

}
