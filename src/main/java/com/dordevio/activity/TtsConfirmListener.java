/*
 * Confirm handler in SettingsActivity that fires an ACTION_VIEW intent for a market details URI.
 * Any exception from startActivity, such as no installed app being able to handle that URI, is
 * caught and turned into a toast.
 */
package com.dordevio.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dordevio.R;

/**
 * Opens the market page of the TTS service so the user can install it.
 */
class TtsConfirmListener implements DialogInterface.OnClickListener {
	final SettingsActivity activity;

	TtsConfirmListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.snda.tts.service")));
		} catch (Exception e) {
			activity.showToast(R.string.download_softmarket);
		}
	}
}
