/*
 * Lists the chapters of one book and mirrors the bookmark screen: the book path and a start offset
 * come from intent extras, and setupList wires ChapterAdapter to the chapters list and starts
 * ChapterScanRunnable on a new thread behind a "scanning" loading message. A context-menu delete
 * removes one chapter through ChapterDao by path and page, then from the list. The left header
 * button opens the bookmark screen for the same path, and the right one asks for confirmation
 * before ChapterDeleteConfirmListener runs.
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
import com.dordevio.adapter.ChapterAdapter;
import com.dordevio.provider.Chapter;
import com.dordevio.util.BookFileReader;
import com.dordevio.util.ChapterDao;

import java.util.ArrayList;
import java.util.List;

public class ChapterActivity extends MainActivity {
	BookFileReader bookStore;
	ChapterDao loader;
	ListView listView;
	List<Chapter> chapters = new ArrayList<Chapter>();
	ChapterAdapter adapter;
	String path = "";
	/**
	 * Read from the "m_mbBufBegin" extra; Bundle.getInt yields 0 when the key is absent, so a
	 * launch from BookMarkActivity, which sends only "path", leaves this at 0.
	 */
	int offset = 0;
	int selectedIndex;
	Handler handler = new ChapterHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		initViews(this);
		Bundle bundle = this.getIntent().getExtras();
		path = bundle.getString("path");
		offset = bundle.getInt("m_mbBufBegin");
		loader = new ChapterDao(this);
		setupList();
		this.setTitle(R.string.chapter);
		showLeftButton(R.string.bookmark);
		showRightButton(R.string.clear_all);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.DELETE_CHAPTER:
			// selectedIndex must name the pressed row; storage is updated first, then the entry is
			// removed from the list the adapter shares and the adapter is notified.
			loader.deleteOne(chapters.get(selectedIndex).path, chapters.get(selectedIndex).page);
			showToast(R.string.deleted);
			chapters.remove(selectedIndex);
			adapter.notifyDataSetChanged();
			break;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ButtonHeaderLeft:
			Intent intent = new Intent(this, BookMarkActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("path", path);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.ButtonHeaderRight:
			new AlertDialog.Builder(this).setIcon(R.drawable.dialog_icon).setTitle(R.string.confirm_remove_books)
					.setMessage(R.string.confirm_remove_books_message).setPositiveButton(R.string.ok, new ChapterDeleteConfirmListener(this))
					.setNegativeButton(R.string.cancel, new ChapterDeleteCancelListener(this)).show();
			break;
		default:
			super.onClick(v);
		}
	}

	private void setupList() {
		this.listView = (ListView) findViewById(R.id.list);
		adapter = new ChapterAdapter(this, chapters);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ChapterItemClickListener(this));
		listView.setOnCreateContextMenuListener(new ChapterContextMenuListener(this));
		listView.setOnItemLongClickListener(new ChapterItemLongClickListener(this));
		showLoading(R.string.scanning_chapter);
		new Thread(new ChapterScanRunnable(this)).start();
	}

}
