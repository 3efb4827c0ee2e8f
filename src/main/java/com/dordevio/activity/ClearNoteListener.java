/*
 * Positive button of the clear-note dialog for the book at HomeActivity.selectedPosition; the
 * shown entry and the adapter change only after the database update reports exactly one row.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

import com.dordevio.R;
import com.dordevio.provider.BookEntry;

/**
 * Clears the selected book's note by rewriting its row with an empty url.
 */
class ClearNoteListener implements DialogInterface.OnClickListener {
	final FileMenuItemClickListener owner;

	ClearNoteListener(FileMenuItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		BookEntry entry = owner.activity.books
				.get(owner.activity.selectedPosition);
		// A copy is written instead of entry itself, so a failed update leaves the shown entry's
		// url as it was.
		BookEntry newEntry = new BookEntry();
		newEntry.id = entry.id;
		newEntry.title = entry.title;
		newEntry.page = entry.page;
		newEntry.path = entry.path;
		newEntry.preview = entry.preview;
		newEntry.code = entry.code;
		newEntry.url = "";
		if (owner.activity.historyDao.update(newEntry, entry.path) == 1) {
			entry.url = "";
			owner.activity.showToast(R.string.clear_note_done);
			// Only the adapter for the current layout, grid or list, is refreshed.
			if (owner.activity.gridMode) {
				owner.activity.gridAdapter.notifyDataSetChanged();
			} else {
				owner.activity.listAdapter.notifyDataSetChanged();
			}
		} else {
			owner.activity.showToast(R.string.clear_note_failed);
		}
	}
}
