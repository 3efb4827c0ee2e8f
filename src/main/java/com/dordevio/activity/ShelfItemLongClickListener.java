/*
 * Long press on a shelf item stores its position in HomeActivity.selectedPosition and shows the
 * item menu popup that FileMenuItemClickListener handles.
 */
package com.dordevio.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.dordevio.R;

class ShelfItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final HomeActivity activity;

	ShelfItemLongClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		// Position 0, which HomeItemClickListener treats as the scan-all entry, gets no menu, but
		// the press is still consumed.
		if (arg2 == 0) {
			return true;
		}
		activity.selectedPosition = arg2;

		RelativeLayout rl = (RelativeLayout) activity
				.findViewById(R.id.book_list_main);
		activity.itemMenuPopup.setAnimationStyle(R.style.PopupInputAnimation);
		activity.itemMenuPopup.showAtLocation(rl, Gravity.CENTER, 0, 0);
		// Returns true, so the press is consumed and no item click opens the book.
		return true;
	}
}
