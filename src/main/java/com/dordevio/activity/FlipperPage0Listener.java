/*
 * Turns the menu pager to page 0 when that tab's button is clicked, makes button0 the only
 * selected tab and saves 0 as flipper_position. The pager is moved only when flipperPosition
 * differs from 0, so clicking the current tab just refreshes the selection and saves the position
 * again.
 */
package com.dordevio.activity;

import android.view.View;
import android.widget.Button;

class FlipperPage0Listener implements View.OnClickListener {
	final ReadBookActivity activity;
	private final Button button0;
	private final Button button1;
	private final Button button2;
	private final Button button3;

	FlipperPage0Listener(ReadBookActivity activity, Button button0,
			Button button1, Button button2, Button button3) {
		this.activity = activity;
		this.button0 = button0;
		this.button1 = button1;
		this.button2 = button2;
		this.button3 = button3;
	}

	@Override
	public void onClick(View v) {
		switch (activity.flipperPosition) {
		case 0:
			break;
		default:
			activity.menuPager.setCurrentItem(0);
			break;
		}
		button0.setSelected(true);
		button1.setSelected(false);
		button2.setSelected(false);
		button3.setSelected(false);
		activity.flipperPosition = 0;
		activity.preferences.edit().putInt("flipper_position", 0).commit();
	}
}
