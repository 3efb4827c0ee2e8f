/*
 * Confirm handler that wipes HomeActivity's reading data: when the dialog's deleteFile box is
 * ticked it first deletes each book file recorded in history, then empties the history, bookmark
 * and note stores, sets the home_count preference and reloads the list.
 */
package com.dordevio.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import com.dordevio.R;

import java.io.File;

class ClearDataConfirmListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;
	private final View view;

	ClearDataConfirmListener(HomeActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		boolean deleteFile = ((CheckBox) view.findViewById(R.id.deleteFile))
				.isChecked();
		if (deleteFile) {
			// History is queried again here for its file paths; this must happen before deleteAll
			// below empties it.
			activity.books = activity.historyDao.queryAll();
			File[] files = new File[activity.books.size()];
			int size = activity.books.size();
			for (int i = 0; i < size; i++) {
				files[i] = new File(activity.books.get(i).path);
				// Paths whose files are already gone are skipped.
				if (files[i].exists()) {
					files[i].delete();
				}
			}
		}
		activity.historyDao.deleteAll();
		activity.bookmarkDao.deleteAll();
		activity.noteDb.deleteAll();

		// commit writes the flag synchronously, before the list is reloaded.
		activity.preferences.edit().putBoolean("home_count", true)
				.commit();

		activity.reloadList();

		activity.showToast(R.string.clear_finish);
	}
}
