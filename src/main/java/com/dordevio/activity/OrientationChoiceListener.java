/*
 * Saves the orientation choice as is_portrait, 0 for portrait and 1 for landscape, and asks the
 * activity for that orientation. Unlike the page-style choices, it does not call reloadPage. Any
 * other index does nothing.
 */
package com.dordevio.activity;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;

class OrientationChoiceListener implements DialogInterface.OnClickListener {

	final SettingsMenuListener owner;

	OrientationChoiceListener(SettingsMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {

		case 0:
			owner.activity.preferences.edit().putInt("is_portrait", 0).commit();
			owner.activity
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			dialog.dismiss();
			break;

		case 1:
			owner.activity.preferences.edit().putInt("is_portrait", 1).commit();
			owner.activity
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			dialog.dismiss();
			break;

		default:
			break;
		}

	}

}
