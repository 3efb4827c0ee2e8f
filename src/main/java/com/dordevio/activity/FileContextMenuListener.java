/*
 * Builds a context menu with a single delete entry in group 0 and order 0, identified by
 * context_menu_item_delete_file.
 */
package com.dordevio.activity;

import android.view.ContextMenu;
import android.view.View;

import com.dordevio.R;

class FileContextMenuListener implements
		android.view.View.OnCreateContextMenuListener {
	final FileListActivity activity;

	FileContextMenuListener(FileListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		menu.add(0, R.id.context_menu_item_delete_file, 0, R.string.delete);
	}
}
