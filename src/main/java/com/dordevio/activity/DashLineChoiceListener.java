/*
 * Saves the dash-line choice from a yes/no dialog, where index 0 means yes and 1 means no, the
 * same mapping SettingsMenuListener uses to preselect the item. It then updates dashLine and
 * reloads the page.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

class DashLineChoiceListener implements DialogInterface.OnClickListener {

	final SettingsMenuListener owner;

	DashLineChoiceListener(SettingsMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			owner.activity.preferences.edit().putBoolean("is_dashline", true)
					.commit();
			owner.activity.dashLine = true;
			dialog.dismiss();
			owner.activity.reloadPage();
			break;
		case 1:
			owner.activity.preferences.edit().putBoolean("is_dashline", false)
					.commit();
			owner.activity.dashLine = false;
			dialog.dismiss();
			owner.activity.reloadPage();
			break;
		default:
			break;
		}
	}

}
