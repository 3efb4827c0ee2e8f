/*
 * Store search screen built on MainActivity's header and tab setup. search reads the trimmed
 * keyword, resets page to 1 and starts a SearchTask that reports to BookCityHandler under
 * R.id.find_books. showBooks then adds the results and advances page, so after each delivery page
 * holds the next page to request. The item click and scroll listeners receive this activity and
 * work on its fields.
 */
package com.dordevio.bookcity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.caldanex.open.Caldanex;
import com.dordevio.R;
import com.dordevio.activity.MainActivity;
import com.dordevio.adapter.BookListAdapter;
import com.dordevio.caldanex.Book;
import com.dordevio.net.SearchTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 书城: searches the store; scrolling to the end loads the next page.
 */
public class BookCityActivity extends MainActivity {

	/**
	 * Set true when a search starts and never cleared in this class.
	 */
	boolean searching;
	int totalCount;
	int page = 1;
	/**
	 * keyword keeps the last accepted search, while searchInput is overwritten even by a rejected
	 * one.
	 */
	String keyword;
	String searchInput;
	final List<Book> books = new ArrayList<Book>();
	Handler handler = new BookCityHandler(this);
	final SearchWordEncoder encoder = new SearchWordEncoder();
	ListView listView;
	BookListAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookcity_activity);
		Caldanex.init(this, "YOUR_CALDANEX_APP_KEY");
		initViews(this);
		setupMainTabs();
		setupBookTabs();
		setTitle(R.string.bookcity_search);
		listView = (ListView) findViewById(R.id.BookCityListView);
		adapter = new BookListAdapter(this, books, dataManager);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new BookCityItemClickListener(this));
		listView.setOnScrollListener(new BookCityScrollListener(this));
		findViewById(R.id.BookCitySearchButton).setOnClickListener(this);
	}

	/** Starts a new search for the text of the search field; an empty field is refused. */
	void search() {
		searchInput = ((EditText) findViewById(R.id.BookCitySearchInput)).getText().toString().trim();
		if (TextUtils.isEmpty(searchInput)) {
			showToast(R.string.bookcity_search_no_keyword);
			return;
		}
		// The empty-keyword check runs before the network check. Either refusal leaves keyword and
		// page unchanged.
		if (!isNetworkAvailable()) {
			showToast(R.string.network_unavailable);
			return;
		}
		keyword = searchInput;
		page = 1;
		searching = true;
		showLoading();
		new SearchTask(handler, R.id.find_books, keyword, page).execute();
	}

	/** Page 1 replaces the list, later pages extend it. */
	void showBooks(List<Book> results) {
		// page still holds the requested number here, because it is only incremented after the
		// add. A new search delivers with page 1, clears the list, and leaves page at 2.
		if (page <= 1) {
			books.clear();
		}
		books.addAll(results);
		page++;
		adapter.notifyDataSetChanged();
		hideLoading();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.BookCitySearchButton) {
			search();
		} else {
			super.onClick(v);
		}
	}
}
