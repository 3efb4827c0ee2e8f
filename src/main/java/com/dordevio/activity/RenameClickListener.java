/*
 * Applies a name from the rename popup to one shelf book. The file is renamed on disk first, then
 * the history row, the shown entry and the loaded bookmarks are rewritten. Bookmark and note rows
 * move in a posted RenameUpdateRunnable. If the history update fails, the file is renamed back.
 */
package com.dordevio.activity;

import android.text.TextUtils;
import android.view.View;

import com.dordevio.R;
import com.dordevio.provider.BookEntry;

import java.io.File;

class RenameClickListener implements View.OnClickListener {
	private final String oldPath;
	private final File file;
	private final BookEntry entry;
	final FileMenuItemClickListener owner;

	RenameClickListener(FileMenuItemClickListener owner, String oldPath,
			File file, BookEntry entry) {
		this.owner = owner;
		this.oldPath = oldPath;
		this.file = file;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		String newTitle = owner.activity.renameEdit.getText().toString();
		if (TextUtils.isEmpty(newTitle)) {
			owner.activity.showToast(R.string.rename_file_name_not_empty);
			return;
		}
		// A path with no dot has no extension to keep, so the rename is refused.
		if (TextUtils.isEmpty(oldPath) || oldPath.lastIndexOf(".") == -1) {
			owner.activity.showToast(R.string.rename_file_failed);
			return;
		}
		// Folder and extension are kept and only the base name changes: "/sd/a.txt" with "b"
		// becomes "/sd/b.txt".
		String newPath = oldPath.substring(0, oldPath.lastIndexOf("/") + 1)
				+ newTitle + oldPath.substring(oldPath.lastIndexOf("."));

		if (file.renameTo(new File(newPath))) {
			BookEntry newEntry = new BookEntry();
			newEntry.id = entry.id;
			newEntry.title = newTitle;
			newEntry.page = entry.page;
			newEntry.path = newPath;
			newEntry.preview = entry.preview;
			newEntry.code = entry.code;
			newEntry.url = entry.url;
			// Only exactly one updated row counts as success; entry.path still holds the old path
			// here and changes only afterwards.
			if (owner.activity.historyDao.update(newEntry, entry.path) == 1) {
				entry.title = newTitle;
				entry.path = newPath;
				int length = owner.activity.bookmarks.size();
				// Every loaded bookmark gets the new title and path, because all of them came from
				// the query on the old path.
				for (int i = 0; i < length; i++) {
					owner.activity.bookmarks.get(i).names = newTitle;
					owner.activity.bookmarks.get(i).path = newPath;
				}
				owner.activity.renameEdit.post(new RenameUpdateRunnable(this,
						oldPath, newPath));
				owner.activity.showToast(R.string.rename_file_done);
				owner.activity.inputMethodManager.hideSoftInputFromWindow(
						owner.activity.renameEdit.getWindowToken(), 0);
				if (owner.activity.gridMode) {
					owner.activity.gridAdapter.notifyDataSetChanged();
				} else {
					owner.activity.listAdapter.notifyDataSetChanged();
				}
			} else {
				owner.activity.showToast(R.string.rename_file_failed);
				// The file now lives at newPath; move it back to the old path
				if (new File(newPath).renameTo(file)) {
					owner.activity
							.showToast(R.string.rename_file_restore_success);
				} else {
					owner.activity
							.showToast(R.string.rename_file_restore_failed);
				}
			}
			// The popup is closed only once the file has been renamed; if renameTo fails, it stays
			// open for another name.
			if (owner.activity.renamePopup.isShowing()) {
				owner.activity.handler.post(new DismissRenameRunnable(this));
			}
		} else {
			owner.activity.showToast(R.string.rename_file_failed);
		}
	}
}
