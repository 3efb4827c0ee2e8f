/*
 * Checks two settings rows through Robolectric. The delay row opens a single-choice dialog whose
 * checked item is kept in shared preferences and shown again on the next opening. The TTS row
 * opens a dialog whose OK button starts a market link. Each row is driven by clicking its layout
 * and then reading the newest dialog.
 */
package com.dordevio.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.dordevio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Settings: a choice is still chosen after reopening; the TTS row sends to the market. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	/**
	 * Builds a fresh SettingsActivity on each call, so a kept choice can only come from stored
	 * preferences and not from the previous screen.
	 */
	static AlertDialog open(int row) {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		settings.findViewById(row).performClick();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void delayChoiceIsKept() {
		AlertDialog dialog = open(R.id.settings_delay_layout);
		// With fresh preferences, row 14 is the checked one.
		assertEquals(14, dialog.getListView().getCheckedItemPosition());
		shadowOf(dialog).clickOnItem(6);
		assertEquals(6, open(R.id.settings_delay_layout).getListView().getCheckedItemPosition());
		SettingsActivity any = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// The choice of row 6 must be stored as 700 under this key in the version_preferences
		// file.
		assertEquals(700, any.getSharedPreferences("com.dordevio.version_preferences", 0).getInt("delay_millils", 0));
	}

	@Test
	public void ttsRowOffersTheMarketWhenMissing() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		settings.findViewById(R.id.settings_tts_layout).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Drains the main looper so that anything the click posted has run before the started
		// activity is read.
		ShadowLooper.idleMainLooper();
		assertEquals("market://details?id=com.snda.tts.service",
				shadowOf(settings).getNextStartedActivity().getDataString());
	}
}
