/*
 * On dialog click, hides the attached photo preview and sets imagePath to an empty string, so no
 * image path remains.
 */
package com.dordevio.activity;

import android.content.DialogInterface;
import android.view.View;

class DiscardImageListener implements DialogInterface.OnClickListener {

	DiscardImageListener(NewWeiboActivity newweiboactivity) {
		activity = newweiboactivity;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		activity.photoPreview.setVisibility(View.GONE);
		activity.imagePath = "";
	}

	final NewWeiboActivity activity;
}
