/*
 * Long-press handler for the HomeActivity list: for any row but the first it stores the row in
 * selectedPosition and shows the item menu popup centred over the home root layout.
 */
package com.dordevio.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.dordevio.R;

class HomeItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final HomeActivity activity;

	HomeItemLongClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Row 0 gets no menu; returning true still consumes the press, so nothing else reacts to
		// it.
		if (position == 0) {
			return true;
		} else {
			activity.selectedPosition = position;
			RelativeLayout layout = (RelativeLayout) activity
					.findViewById(R.id.homeRootLayout);
			// The animation style is set before showAtLocation because it takes effect on the next
			// show.
			activity.itemMenuPopup.setAnimationStyle(R.style.PopupAnimation);
			activity.itemMenuPopup.showAtLocation(layout, Gravity.CENTER, 0, 0);
			// Returning true consumes the press, so the item click does not follow and open the book.
			return true;
		}

	}
}
