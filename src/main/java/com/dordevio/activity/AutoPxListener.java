/*
 * Dialog click handler that saves the chosen option as the "auto_px" preference and closes the
 * dialog.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

class AutoPxListener implements DialogInterface.OnClickListener{
	
	final SettingsActivity settingsActivity;
	
	AutoPxListener(SettingsActivity settingsActivity){
		this.settingsActivity=settingsActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Saves the item index plus one, so the first item (which 0) stores 1.
		settingsActivity.preferences.edit().putInt("auto_px", which+1).commit();
		dialog.dismiss();
		
	}

}
