/*
 * Clears the chosen font. It posts the popup dismissal, stores an empty fontPath under the same
 * "Readfun/fonts" key that the font list writes, then reloads the page.
 */
package com.dordevio.activity;

import android.view.View;

class ResetFontClickListener implements View.OnClickListener {

	final ReadBookActivity activity;

	ResetFontClickListener(ReadBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.handler.post(new DismissFontRunnable(this));
		activity.fontPath = "";
		activity.preferences.edit()
				.putString("Readfun/fonts", activity.fontPath)
				.commit();
		activity.reloadPage();
	}
}
