/*
 * Builds the context menu for views registered with BookMarkActivity, adding one delete entry
 * identified by R.id.menu_delete.
 */
package com.dordevio.activity;

import android.view.ContextMenu;
import android.view.View;

import com.dordevio.R;

class BookMarkContextMenuListener implements View.OnCreateContextMenuListener {
	final BookMarkActivity activity;

	BookMarkContextMenuListener(BookMarkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		// Group 0 and order 0 put the single item first; a selected item comes back with
		// R.id.menu_delete as its id.
		menu.add(0, R.id.menu_delete, 0, R.string.delete);
	}
}
