/*
 * Saves the drag mode picked in the settings dialog, 0 to 2, both to the drag_mode preference and
 * to the activity's dragMode field. It then closes the dialog and reloads the page. AutoScrollTask
 * reads dragMode and resets the touch point when it equals 2.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

class DragModeChoiceListener implements DialogInterface.OnClickListener {

	final SettingsMenuListener owner;

	DragModeChoiceListener(SettingsMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			owner.activity.preferences.edit().putInt("drag_mode", 0).commit();
			owner.activity.dragMode = 0;
			dialog.dismiss();
			owner.activity.reloadPage();
			break;
		case 1:
			owner.activity.preferences.edit().putInt("drag_mode", 1).commit();
			owner.activity.dragMode = 1;
			dialog.dismiss();
			owner.activity.reloadPage();
			break;
		case 2:
			owner.activity.preferences.edit().putInt("drag_mode", 2).commit();
			owner.activity.dragMode = 2;
			dialog.dismiss();
			owner.activity.reloadPage();
			break;
		default:
			break;
		}
	}
}
