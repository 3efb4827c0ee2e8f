package com.dordevio.activity;

import android.content.DialogInterface;

/**
 * Confirming the dialog clears the text, the location views and the stored coordinates together.
 */
class DiscardDraftListener implements DialogInterface.OnClickListener {

	DiscardDraftListener(NewWeiboActivity newweiboactivity) {
		activity = newweiboactivity;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		activity.locationLayout.setVisibility(8);
		activity.clearLocationView.setVisibility(8);
		activity.contentEdit.setText("");
		// Coordinates are reset to empty strings, not null.
		activity.latitude = "";
		activity.longitude = "";
	}

	final NewWeiboActivity activity;
}
