package com.dordevio.activity;

import com.dordevio.R;
import android.content.DialogInterface;


class BookMarkClearListener implements DialogInterface.OnClickListener {

	final BookMarkActivity activity;

	BookMarkClearListener(BookMarkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the first item's recordId goes to deleteBookMarks, yet the whole local list is
		// cleared. items[0] must be a BookMark, or the cast throws.
		if (activity.items.size() != 0) {
			activity.networkManager
					.deleteByPath(activity.items.get(0).path);
			activity.showToast(R.string.bookmark_cleared);
			activity.items.clear();
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.showToast(R.string.no_bookmarks);
		}
	}

}
