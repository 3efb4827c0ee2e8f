package com.dordevio.activity;

import android.view.ContextMenu;
import android.view.View;

import com.dordevio.R;

/**
 * Context menu with one delete item, whose id is R.id.MenuDelete. The target index is set by
 * DownloadItemLongClickListener.
 */
class DownloadContextMenuListener implements View.OnCreateContextMenuListener {
	final MyDownLoadActivity activity;

	DownloadContextMenuListener(MyDownLoadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		menu.add(0, R.id.MenuDelete, 0, R.string.menu_delete);
	}
}
