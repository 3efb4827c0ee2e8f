/*
 * Dialog click handler with an empty body: a click changes no setting and does not call dismiss.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener{//空响应
	
	final SettingsActivity settingsActivity;
	
	EmptyDialogListener(SettingsActivity settingsActivity){
		this.settingsActivity=settingsActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
