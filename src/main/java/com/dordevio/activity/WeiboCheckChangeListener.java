/*
 * Copies the checkbox state into the activity's isRepostChecked on every toggle.
 */
package com.dordevio.activity;

import android.widget.CompoundButton;

class WeiboCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	WeiboCheckChangeListener(NewWeiboActivity newweiboactivity) {
		activity = newweiboactivity;
	}

	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		activity.isRepostChecked = flag;
	}

	final NewWeiboActivity activity;
}
