/*
 * Switches the reader to one of two night color schemes picked in a dialog. Before changing
 * anything, it records the current brightness and copies the current text, background and cover
 * colors into day_* keys, which SettingsMenuListener restores when leaving night mode. Item 1 uses
 * accentColor on secondaryColor, and any other index uses dividerColor on shadowColor. Both
 * branches set nightMode, reload the page and dim the screen to 0.12.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

import com.dordevio.reader.ReaderSettings;

class NightModeChoiceListener implements DialogInterface.OnClickListener {

	final SettingsMenuListener owner;

	NightModeChoiceListener(SettingsMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The day colors must be copied before the writes below replace textcolor and backcolor;
		// the defaults apply when nothing has been stored yet.
		owner.activity.savedBrightness = owner.activity.getScreenBrightness();
		owner.activity.preferences
				.edit()
				.putInt("day_backcolor",
						owner.activity.preferences.getInt("backcolor", 0xffdecbad))
				.putInt("day_textcolor",
						owner.activity.preferences.getInt("textcolor", 0xff393429))
				.putInt("day_backcovercolor",
						owner.activity.preferences.getInt("backcovercolor", 0xffdecbad))
				.commit();
		switch (which) {
		case 1:
			owner.activity.textColor = owner.activity.accentColor;
			owner.activity.backColor = owner.activity.secondaryColor;
			ReaderSettings.defaultBgColor = owner.activity.secondaryColor;
			owner.activity.preferences
					.edit()
					.putInt("textcolor", owner.activity.accentColor)
					.putInt("backcolor", owner.activity.secondaryColor)
					.putInt("backcovercolor", owner.activity.secondaryColor)
					.commit();
			owner.activity.preferences.edit().putInt("night_mode", 1).commit();
			dialog.dismiss();

			owner.activity.nightMode = true;
			owner.activity.preferences.edit().putBoolean("is_night_mode", true)
					.commit();
			owner.activity.reloadPage();
			owner.activity.setBrightness(0.12f);
			break;
		// This branch saves night_mode as 0, so the dialog preselects this entry the next time it
		// opens.
		default:
			owner.activity.textColor = owner.activity.dividerColor;
			owner.activity.backColor = owner.activity.shadowColor;
			ReaderSettings.defaultBgColor = owner.activity.shadowColor;
			owner.activity.preferences
					.edit()
					.putInt("textcolor", owner.activity.dividerColor)
					.putInt("backcolor", owner.activity.shadowColor)
					.putInt("backcovercolor", owner.activity.shadowColor)
					.commit();
			owner.activity.preferences.edit().putInt("night_mode", 0).commit();
			dialog.dismiss();

			owner.activity.nightMode = true;
			owner.activity.preferences.edit().putBoolean("is_night_mode", true)
					.commit();
			owner.activity.reloadPage();
			owner.activity.setBrightness(0.12f);
			break;
		}
	}
}
