/*
 * Shows a sub-category's books one page at a time. onCreate requests page 1 through
 * SecondCategoryBooksTask, and each batch is passed to appendResults. loading, page and totalCount
 * are package-visible state kept next to the shared list. appendResults advances page after each
 * batch, so the next request asks for the following page.
 */
package com.dordevio.bookcity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.caldanex.open.Caldanex;
import com.dordevio.R;
import com.dordevio.activity.MainActivity;
import com.dordevio.adapter.BookCategoryListAdapter;
import com.dordevio.caldanex.BookCategory;
import com.dordevio.net.SecondCategoryBooksTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The books of one sub-category (extras "cid", "scid", "name"), paged on scroll.
 */
public class CategoryThirdActivity extends MainActivity {

	boolean loading;
	/**
	 * appendResults compares the list size against this. While it is still 0, any batch counts as
	 * complete and the footer is removed.
	 */
	int totalCount;
	/**
	 * Starts at 1. appendResults treats page 1 or less as a fresh list and increments the value
	 * after every batch.
	 */
	int page = 1;
	int categoryId;
	int subCategoryId;
	/**
	 * Final and handed to the adapter, so it is changed in place and followed by
	 * notifyDataSetChanged rather than replaced.
	 */
	final List<BookCategory> categories = new ArrayList<BookCategory>();
	ListView listView;
	View footerView;
	Handler handler = new CategoryThirdHandler(this);
	private BookCategoryListAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookcity_categorylist);
		Caldanex.init(this, "YOUR_CALDANEX_APP_KEY");
		categoryId = getIntent().getIntExtra("cid", 0);
		subCategoryId = getIntent().getIntExtra("scid", 0);
		initViews(this);
		setTitleText(getIntent().getStringExtra("name"));
		showDefaultLeftButton();
		listView = (ListView) findViewById(R.id.BookCityListView);
		footerView = LayoutInflater.from(this).inflate(R.layout.loadingview_progressbar, null);
		adapter = new BookCategoryListAdapter(this, categories, dataManager);
		// Adding the footer before setAdapter makes ListView wrap the adapter for footers, so
		// appendResults can add it back later. Removing it at once keeps it hidden until a page
		// shows more books are due.
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		listView.removeFooterView(footerView);
		listView.setOnItemClickListener(new CategoryThirdItemClickListener(this));
		listView.setOnScrollListener(new CategoryThirdScrollListener(this));
		if (isNetworkAvailable()) {
			showLoading();
			loading = true;
			new SecondCategoryBooksTask(handler, R.id.category_third_totalpages, page, categoryId,
					subCategoryId).execute();
		} else {
			showToast(R.string.network_unavailable);
		}
	}

	/** Page 1 replaces the list; the footer stays while fewer than totalCount books are shown. */
	void appendResults(List<BookCategory> results) {
		// page still holds the number just loaded, because the increment comes later. The first
		// batch arrives with page 1 and clears any old rows.
		if (page <= 1) {
			categories.clear();
		}
		categories.addAll(results);
		// Example: with totalCount 45, two pages of 20 give 40 < 45 and the footer stays. A third
		// page brings the size to 45 and removes it.
		if (categories.size() < totalCount) {
			// Checked first so the footer is never added twice. Passing false makes the footer row
			// unselectable.
			if (listView.getFooterViewsCount() == 0) {
				listView.addFooterView(footerView, null, false);
			}
		} else {
			listView.removeFooterView(footerView);
		}
		// Incremented only after the list is updated, so a request started later uses the
		// following page.
		page++;
		adapter.notifyDataSetChanged();
		hideLoading();
	}
}
