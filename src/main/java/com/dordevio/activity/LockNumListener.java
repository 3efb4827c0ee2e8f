/*
 * Saves "lock_num" as 0 or 1 according to which of the first two dialog items is chosen, then
 * closes the dialog.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

class LockNumListener implements DialogInterface.OnClickListener{
	
	final SettingsActivity settingsActivity;
	
	LockNumListener(SettingsActivity settingsActivity){
		this.settingsActivity=settingsActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any other index saves nothing and leaves the dialog open.
		switch(which){
		case 0:
			settingsActivity.preferences.edit().putInt("lock_num", 0).commit();
			dialog.dismiss();
			break;
		case 1:
			settingsActivity.preferences.edit().putInt("lock_num", 1).commit();
			dialog.dismiss();
			break;
		}
	}

}
