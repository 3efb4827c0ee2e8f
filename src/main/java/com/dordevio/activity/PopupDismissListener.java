package com.dordevio.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

	final ReadBookActivity activity;

	PopupDismissListener(ReadBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		// Undoes the state the search tasks set: adEnabled goes back to false and charsetName to
		// null.
		activity.adEnabled = false;
		activity.textLayout.setHighlightSearch(activity.adEnabled);
		activity.charsetName = null;
	}
}
