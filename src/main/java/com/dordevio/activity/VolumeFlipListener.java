/*
 * Saves the "use_volume_flip" preference from a two-item dialog: the first item turns it on and
 * the second turns it off, and either choice closes the dialog.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

class VolumeFlipListener implements DialogInterface.OnClickListener{
	
	final SettingsActivity settingsActivity;
	
	VolumeFlipListener(SettingsActivity settingsActivity){
		this.settingsActivity=settingsActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any other index saves nothing and leaves the dialog open.
		switch(which){
		case 0:
			settingsActivity.preferences.edit().putBoolean("use_volume_flip", true).commit();
			dialog.dismiss();
			break;
		case 1:
			settingsActivity.preferences.edit().putBoolean("use_volume_flip", false).commit();
			dialog.dismiss();
			break;
		}
	}

}
