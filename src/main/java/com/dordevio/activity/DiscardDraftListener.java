/*
 * Resets a draft on dialog click by hiding the location views, emptying the content field and
 * setting latitude and longitude to empty strings.
 */
package com.dordevio.activity;

import android.content.DialogInterface;
import android.view.View;

class DiscardDraftListener implements DialogInterface.OnClickListener {

	DiscardDraftListener(NewWeiboActivity newweiboactivity) {
		activity = newweiboactivity;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		activity.locationLayout.setVisibility(View.GONE);
		activity.clearLocationView.setVisibility(View.GONE);
		activity.contentEdit.setText("");
		activity.latitude = "";
		activity.longitude = "";
	}

	final NewWeiboActivity activity;
}
