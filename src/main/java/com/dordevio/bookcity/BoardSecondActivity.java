/*
 * Lists the books of one board, named by the boardId and name extras, a page at a time. initViews
 * builds the list over categories and starts a BoardBooksTask for the inherited pageNumber.
 * showCategories merges each page into categories, manages the footer and advances pageNumber.
 */
package com.dordevio.bookcity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dordevio.R;
import com.dordevio.activity.MainActivity;
import com.dordevio.adapter.BookCategoryAdapter;
import com.dordevio.net.BoardBooksTask;
import com.dordevio.caldanex.BookCategory;
import com.caldanex.open.Caldanex;

import java.util.ArrayList;
import java.util.List;

public class BoardSecondActivity extends MainActivity {

	View footerView;
	ListView listView;

	private BookCategoryAdapter adapter;
	private String boardName;
	int boardId;

	boolean loading;
	int totalCount;
	Handler handler = new BoardSecondHandler(this);

	/**
	 * Final, so the list handed to the adapter in initViews is the same one showCategories fills.
	 */
	final List<BookCategory> categories = new ArrayList<BookCategory>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_list);
		// 初始化书朋开放平台
		Caldanex.init(this, "YOUR_CALDANEX_APP_KEY");
		Bundle b = getIntent().getExtras();
		boardId = b.getInt("boardId");
		boardName = b.getString("name");
		// initViews is overridden below and starts the first request, so boardId must be read
		// before this call.
		initViews(this);
		setupMainTabs();

		setTitleText(boardName);
		showRightButton(R.string.cancel);
		showBottomButton(R.string.referencing);

	}

	@Override
	public void initViews(Activity self) {
		// 加载基类布局以及内容
		super.initViews(self);
		// 加载书籍详细信息
		listView = (ListView) findViewById(R.id.list);
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.footer, null);
		adapter = new BookCategoryAdapter(this, categories,
				dataManager);
		// Adding a footer before setAdapter lets ListView wrap the adapter so that a footer can be
		// added later; it is removed at once so that none shows until the first page.
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		listView.removeFooterView(footerView);
		listView.setOnItemClickListener(new BoardSecondItemClickListener(this));
		listView.setOnScrollListener(new BoardSecondScrollListener(this));
		if (isNetworkAvailable()) {
			showLoading();
			// Requests page pageNumber of board boardId. The result arrives as category_second on
			// handler.
			new BoardBooksTask(handler, R.id.category_second, pageNumber, boardId)
					.execute();

		} else {
			showToast(R.string.no_connect);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ButtonHeaderRight:
			finish();
			break;
		case R.id.ButtonBottomButton:
			startActivity(new Intent(this, BookDownloadActivity.class));
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	void showCategories(List<BookCategory> list) {

		// 当页码小于1时，清空原来的数据
		if (pageNumber <= 1) {
			categories.clear();
		}
		categories.addAll(list);

		// Only the first page adds the footer and shows the total; the count check keeps it from
		// being added twice.
		if (pageNumber == 1) {
			if (listView.getFooterViewsCount() == 0) {
				listView.addFooterView(footerView, null, false);
			}
			showToast(this.getString(R.string.tips_load_category)
					+ totalCount
					+ this.getString(R.string.tips_load_category2));
		}
		// 下载完时，移除footer
		if (categories.size() >= totalCount || totalCount == 0) {
			// Example: with totalCount 25 and pages of 20, the footer stays after the first page
			// (20 < 25) and goes after the second (25); with totalCount 0, the footer added above
			// is removed at once.
			listView.removeFooterView(footerView);
		}
		// 书籍完毕时，给一个提示
		if (categories.size() == totalCount) {
			// With totalCount 0 and an empty page this also fires, since 0 equals 0.
			showToast(R.string.no_more);
		}
		// 销毁临时的list
		list.clear();
		// 页码加1
		pageNumber++;

		adapter.notifyDataSetChanged();
		hideLoading();
	}

}
