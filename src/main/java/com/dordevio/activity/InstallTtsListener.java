/*
 * Dialog button listener that opens the store page for the speech engine through an ACTION_VIEW
 * intent.
 */
package com.dordevio.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dordevio.R;

/**
 * Offers the TTS engine (com.snda.tts.service) in the app market.
 */
class InstallTtsListener implements DialogInterface.OnClickListener {
	final ReadBookMenuListener owner;

	InstallTtsListener(ReadBookMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			owner.activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.snda.tts.service")));
		} catch (ActivityNotFoundException e) {
			owner.activity.showToast(R.string.tts_not_installed);
		}
	}
}
