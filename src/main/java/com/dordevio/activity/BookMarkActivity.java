/*
 * Shows the bookmarks of one book, whose path arrives as the "path" intent extra, in a list backed
 * by the items list. setupList binds the adapter and listeners to that list, shows a loading
 * indicator and starts BookMarkLoadRunnable on a new thread. A context-menu delete removes one
 * record through the inherited bookmarkDao and then from items. The header's left button opens
 * ChapterActivity for the same path, and the right one asks for confirmation before
 * BookMarkClearListener runs.
 */
package com.dordevio.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.dordevio.R;
import com.dordevio.adapter.BookMarkAdapter;
import com.dordevio.provider.BookMarkRecord;
import com.dordevio.util.BookFileReader;

import java.util.ArrayList;
import java.util.List;

public class BookMarkActivity extends MainActivity {
	BookFileReader bookStore;
	List<BookMarkRecord> items = new ArrayList<BookMarkRecord>();
	private ListView listView;
	BookMarkAdapter adapter;
	String path = "";
	int selectedIndex;
	Handler handler = new BookMarkHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		initViews(this);
		// The launching intent must carry extras with a "path" entry; without any extras
		// getExtras() returns null and this line throws.
		path = this.getIntent().getExtras().getString("path");
		setupList();
		this.setTitle(R.string.bookmark);
		showRightButton(R.string.clear_all);
		showLeftButton(R.string.chapter);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_delete:
			// Relies on selectedIndex holding the row the context menu was opened on; the record
			// is deleted from storage by path and page before the in-memory list changes.
			bookmarkDao.deleteOne(items.get(selectedIndex).path, items.get(selectedIndex).page);
			showToast(R.string.deleted);
			// The adapter holds this same list, so removing the entry and then notifying the
			// adapter is what drops the row from the screen.
			items.remove(selectedIndex);
			adapter.notifyDataSetChanged();
			break;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ButtonHeaderLeft:
			Intent intent = new Intent(this, ChapterActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("path", path);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.ButtonHeaderRight:
			new AlertDialog.Builder(this).setIcon(R.drawable.dialog_icon).setTitle(R.string.confirm_remove_bookmark)
					.setMessage(R.string.confirm_remove_bookmark_message).setPositiveButton(R.string.ok, new BookMarkClearListener(this))
					.setNegativeButton(R.string.cancel, null).show();
			break;
		default:
			super.onClick(v);
		}
	}

	private void setupList() {
		this.listView = (ListView) findViewById(R.id.list);
		adapter = new BookMarkAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new BookMarkItemClickListener(this));
		listView.setOnCreateContextMenuListener(new BookMarkContextMenuListener(this));
		listView.setOnItemLongClickListener(new BookMarkLongClickListener(this));
		showLoading();
		new Thread(new BookMarkLoadRunnable(this)).start();
	}
}
