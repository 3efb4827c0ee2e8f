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
		// Deletes every bookmark stored under the first item's path, then clears the whole local
		// list.
		if (activity.items.size() != 0) {
			activity.bookmarkDao
					.deleteByPath(activity.items.get(0).path);
			activity.showToast(R.string.bookmark_cleared);
			activity.items.clear();
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.showToast(R.string.no_bookmarks);
		}
	}

}
