/*
 * Lists the sub-categories of one category. onCreate reads the category id and title from the
 * launching intent, then starts a SecondCategoryTask keyed by R.id.category_second with that id,
 * but only when the network is up. showCategories then binds the returned list and ends the
 * loading state.
 */
package com.dordevio.bookcity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.caldanex.open.Caldanex;
import com.dordevio.R;
import com.dordevio.activity.MainActivity;
import com.dordevio.adapter.CategoryResultSecondAdapter;
import com.dordevio.caldanex.CategoryResultSecond;
import com.dordevio.net.SecondCategoryTask;

import java.util.List;

/**
 * The sub-categories of the category given as extras "cid" and "name".
 */
public class CategorySecondActivity extends MainActivity {

	int categoryId;
	Handler handler = new CategorySecondHandler(this);
	ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookcity_categorylist);
		Caldanex.init(this, "YOUR_CALDANEX_APP_KEY");
		// A missing "cid" extra gives 0, and that 0 is still sent to the task.
		categoryId = getIntent().getIntExtra("cid", 0);
		initViews(this);
		setTitleText(getIntent().getStringExtra("name"));
		showDefaultLeftButton();
		listView = (ListView) findViewById(R.id.BookCityListView);
		if (isNetworkAvailable()) {
			showLoading();
			new SecondCategoryTask(handler, R.id.category_second, categoryId).execute();
		} else {
			showToast(R.string.network_unavailable);
		}
	}

	/**
	 * The adapter and the click listener share one list, so a tapped row maps to the same
	 * sub-category it shows.
	 */
	void showCategories(List<CategoryResultSecond> categories) {
		listView.setAdapter(new CategoryResultSecondAdapter(this, categories));
		listView.setOnItemClickListener(new CategorySecondItemClickListener(this, categories));
		hideLoading();
	}
}
