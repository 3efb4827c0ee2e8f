/*
 * Empties the activity's content field when the dialog button it is attached to is clicked.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

class ClearTextListener implements DialogInterface.OnClickListener {

	ClearTextListener(NewWeiboActivity newweiboactivity) {
		activity = newweiboactivity;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		activity.contentEdit.setText("");
	}

	final NewWeiboActivity activity;
}
