package com.dordevio.activity;

import android.content.DialogInterface;

import com.dordevio.R;
import com.dordevio.provider.BookEntry;

/**
 * Clears the selected book's note by rewriting its row with an empty readUrl.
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
		// A copy is written first, so the list entry changes only when exactly one row updates.
		BookEntry newEntry = new BookEntry();
		newEntry.id = entry.id;
		newEntry.title = entry.title;
		newEntry.readPosition = entry.readPosition;
		newEntry.path = entry.path;
		newEntry.siteUrl = entry.siteUrl;
		newEntry.readUrl = "";
		if (owner.activity.bookDb.updateBook(newEntry, entry.path) == 1) {
			entry.readUrl = "";
			owner.activity.showToast(R.string.clear_note_done);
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
