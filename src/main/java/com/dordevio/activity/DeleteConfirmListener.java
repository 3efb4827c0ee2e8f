/*
 * Positive button of the delete-book dialog for the book at HomeActivity.selectedPosition: it may
 * delete the file, then removes the book's history, bookmark and note rows and drops it from the
 * shelf list.
 */
package com.dordevio.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import com.dordevio.R;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	private final View view;
	final FileMenuItemClickListener owner;

	DeleteConfirmListener(FileMenuItemClickListener owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		CheckBox cb = (CheckBox) view.findViewById(R.id.book_delete_dlg_cb);
		// The checkbox in the dialog's own layout decides whether the file on disk goes too; when
		// unchecked, only the records are removed.
		if (cb.isChecked()) {
			File file = new File(owner.activity.books
					.get(owner.activity.selectedPosition).path);
			if (file.exists()) {
				file.delete();
			}
		}
		owner.activity.historyDao.deleteByPath(owner.activity.books
				.get(owner.activity.selectedPosition).path);
		owner.activity.bookmarkDao.deleteByPath(owner.activity.books
				.get(owner.activity.selectedPosition).path);
		owner.activity.noteDb.deleteByPath(owner.activity.books
				.get(owner.activity.selectedPosition).path);
		// Removal comes after the three deletes, because each of them reads the path through
		// selectedPosition.
		owner.activity.books.remove(owner.activity.selectedPosition);
		owner.activity.showToast(R.string.significant_del_success);
		if (owner.activity.gridMode) {
			owner.activity.gridAdapter.notifyDataSetChanged();
		} else {
			owner.activity.listAdapter.notifyDataSetChanged();
		}
	}
}
