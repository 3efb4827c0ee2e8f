/*
 * Saves the chosen dialog option as "delay_millils" and closes the dialog.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

class DelayListener implements DialogInterface.OnClickListener{
	
	final SettingsActivity settingsActivity;
	
	DelayListener(SettingsActivity settingsActivity){
		this.settingsActivity=settingsActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Each index maps to a multiple of 100: the first item (which 0) saves 100, and the third
		// saves 300.
		settingsActivity.preferences.edit().putInt("delay_millils", (which+1)*100).commit();
		dialog.dismiss();
	}

}
