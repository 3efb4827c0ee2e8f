/*
 * Applies the Chinese conversion mode picked in a single-choice dialog. The item index, 0 to 2, is
 * saved as cht_chs and copied into chineseConversion. The page is then reloaded so the text is
 * drawn again with the new mode.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

class ChtChsChoiceListener implements DialogInterface.OnClickListener {

	final SettingsMenuListener owner;

	ChtChsChoiceListener(SettingsMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			owner.activity.preferences.edit().putInt("cht_chs", 0).commit();
			owner.activity.chineseConversion = 0;
			dialog.dismiss();
			owner.activity.reloadPage();
			break;
		case 1:
			owner.activity.preferences.edit().putInt("cht_chs", 1).commit();
			owner.activity.chineseConversion = 1;
			dialog.dismiss();
			owner.activity.reloadPage();
			break;
		case 2:
			owner.activity.preferences.edit().putInt("cht_chs", 2).commit();
			owner.activity.chineseConversion = 2;
			dialog.dismiss();
			owner.activity.reloadPage();
			break;
		// Any other index leaves both the setting and the dialog unchanged.
		default:
			break;
		}
	}

}
