package com.dordevio.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

	final ReadBookActivity activity;

	PopupDismissListener(ReadBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		// Undoes the state the search tasks set: highlightSearch goes back to false and searchKeyword to
		// null.
		activity.highlightSearch = false;
		activity.textLayout.setHighlightSearch(activity.highlightSearch);
		activity.searchKeyword = null;
	}
}
