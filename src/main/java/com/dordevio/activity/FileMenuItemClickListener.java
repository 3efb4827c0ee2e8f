/*
 * Acts on the choice picked in the long-press menu for the book at HomeActivity.selectedPosition,
 * which ShelfItemLongClickListener sets before showing the menu. The menu position selects
 * options, rename, shelf menu, Bluetooth send, clear note, delete or extra options. Rename, clear
 * note and delete hand the actual work to RenameClickListener, ClearNoteListener and
 * DeleteConfirmListener, which read the same activity fields later.
 */
package com.dordevio.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.dordevio.R;

import java.io.File;

class FileMenuItemClickListener implements AdapterView.OnItemClickListener {
	final HomeActivity activity;

	FileMenuItemClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long arg3) {
		// Posted rather than called, so the popup closes after this click handler returns.
		activity.handler.post(new DismissPopupRunnable(this));
		RelativeLayout linear = (RelativeLayout) activity
				.findViewById(R.id.book_list_main);
		String path;
		String title;
		switch (position) {
		case 0:
			activity.openOption();
			break;
		case 1:
			activity.prepareRename();
			path = activity.books.get(activity.selectedPosition).path;
			title = activity.books.get(activity.selectedPosition).title;
			File file = new File(path);
			// Rename is offered only for a file that exists; otherwise a toast shows and no rename
			// listener is set.
			if (file.exists()) {
				activity.renamePopup
						.setAnimationStyle(R.style.PopupInputAnimation);
				activity.renamePopup.showAtLocation(linear, Gravity.CENTER, 0,
						0);
				activity.renameEdit.setText(title);
			} else {
				activity.showToast(R.string.delete_failed);
				return;
			}

			// The book's bookmarks are loaded now so RenameClickListener can rewrite their title
			// and path after a successful rename.
			activity.bookmarks = activity.bookmarkDao.queryByPath(path);

			// This replaces any earlier listener on the shared rename button, binding it to this
			// book's path, file and entry.
			activity.renameButton
					.setOnClickListener(new RenameClickListener(this, path,
							file, activity.books.get(activity.selectedPosition)));
			break;
		case 2:
			activity.prepareShelfMenu();
			activity.shelfMenuPopup
					.setAnimationStyle(R.style.PopupInputAnimation);
			activity.shelfMenuPopup.showAtLocation(linear, Gravity.CENTER, 0, 0);
			break;
		case 3:
			path = activity.books.get(activity.selectedPosition).path;

			File bt_file = new File(path);
			if (bt_file == null || !bt_file.exists()) {
				activity.showToast(R.string.need_download_book);
				return;
			}
			try {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				intent.setType("*/*");
				// The intent names the Bluetooth OPP launcher activity explicitly; any failure to
				// start it is only logged.
				intent.setClassName("com.android.bluetooth",
						"com.android.bluetooth.opp.BluetoothOppLauncherActivity");
				intent.putExtra(Intent.EXTRA_STREAM,
						Uri.fromFile(new File(path)));
				activity.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 4:
			new AlertDialog.Builder(activity)
					.setTitle(R.string.clear_note_title)
					.setMessage(R.string.clear_note_content)
					.setPositiveButton(R.string.confirm_button,
							new ClearNoteListener(this))
					.setNegativeButton(R.string.cancel_button, null).show();
			break;
		case 5:
			LayoutInflater li = LayoutInflater.from(activity);
			View view_dlg = li.inflate(R.layout.book_delete_dlg, null);
			new AlertDialog.Builder(activity)
					.setTitle(R.string.book_shelf_title)
					.setMessage(R.string.book_shelf_dlg_msg).setView(view_dlg)
					.setPositiveButton(R.string.confirm_button,
							new DeleteConfirmListener(this, view_dlg))
					.setNegativeButton(R.string.cancel_button,
							new NoOpClickListener(this)).show();
			break;
		case 6:
			activity.showExtraOption();
			break;
		}
	}
}
