/*
 * Shows the top-level book-city categories. onCreate sets up the screen, tabs and title, then
 * checks the network. If it is up, it starts a CategoryListTask with the handler and the
 * R.id.category_list code, and showCategories later fills the list and hides the loading
 * indicator. With no network only a toast appears and the list stays empty.
 */
package com.dordevio.bookcity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.caldanex.open.Caldanex;
import com.dordevio.R;
import com.dordevio.activity.MainActivity;
import com.dordevio.adapter.CategoryResultAdapter;
import com.dordevio.caldanex.CategoryResultFirst;
import com.dordevio.net.CategoryListTask;

import java.util.List;

/**
 * 书城分类: the top-level categories.
 */
public class CategoryActivity extends MainActivity {

	Handler handler = new CategoryHandler(this);
	ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookcity_screen);
		Caldanex.init(this, "YOUR_CALDANEX_APP_KEY");
		initViews(this);
		setupMainTabs();
		setupBookTabs();
		setTitle(R.string.bookcity_category);
		listView = (ListView) findViewById(R.id.BookCityListView);
		if (isNetworkAvailable()) {
			showLoading();
			new CategoryListTask(handler, R.id.category_list).execute();
		} else {
			showToast(R.string.network_unavailable);
		}
	}

	/**
	 * Needs listView from onCreate. The adapter and the click listener get the same list, so a
	 * clicked position points at the entry drawn there.
	 */
	void showCategories(List<CategoryResultFirst> categories) {
		listView.setAdapter(new CategoryResultAdapter(this, categories));
		listView.setOnItemClickListener(new CategoryItemClickListener(this, categories));
		hideLoading();
	}
}
