/*
 * Lists a user's timeline posts in a pull-to-refresh list. onCreate reads an access token and a
 * uid, and closes the screen when the session is not valid; otherwise initViews requests the first
 * page. appendWeibos merges each delivered page into weiboItems, which backs weiboAdapter, and
 * manages the load-more footer and the paging state. reloadWeibos resets the paging state and
 * requests the first page again.
 */
package com.dordevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dordevio.R;
import com.dordevio.adapter.WeiboListAdapter;
import com.dordevio.type.WeiboItem;
import com.stay.pull.lib.PullToRefreshListView;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.api.StatusesAPI;
import com.weibo.sdk.android.api.WeiboAPI.FEATURE;
import com.weibo.sdk.android.keep.AccessTokenKeeper;

import java.util.ArrayList;
import java.util.List;

public class WeiboListActivity extends MainActivity {
	PullToRefreshListView refreshListView;
	private ListView listView;
	private View footerView;
	int totalNumber;

	TextView hintView;
	WeiboListAdapter weiboAdapter;
	boolean loading = false;
	final List<WeiboItem> weiboItems = new ArrayList<WeiboItem>();
	long uid;
	Oauth2AccessToken accessToken;
	/**
	 * One below the id of the last item in weiboItems after each append; it is 0 before the first
	 * load and after reloadWeibos.
	 */
	long maxId;

	Handler handler = new WeiboListHandler(this);

	/**
	 * A pageNumber of 1 or lower replaces the list, and later pages extend it. The footer is
	 * re-added only while fewer than totalNumber items are loaded, and a finished toast shows once
	 * all are in. For example, 20 of 45 items keeps the footer, while 45 of 45 drops it and shows
	 * the toast.
	 */
	public void appendWeibos(List<WeiboItem> newWeibos, int totalNumber) {
		if (pageNumber <= 1) {
			weiboItems.clear();
		}
		weiboItems.addAll(newWeibos);
		if (listView.getFooterViewsCount() > 0) {
			listView.removeFooterView(footerView);
		}
		if (weiboItems.size() < totalNumber) {
			listView.addFooterView(footerView, null, false);
		} else if (weiboItems.size() > 0) {
			showToast("加载完成");
		}
		if (weiboItems.size() > 0) {
			// For example, a last item with id 1000 gives a maxId of 999.
			maxId = weiboItems.get(weiboItems.size() - 1).getId() - 1;
		}
		// The caller's list is emptied after its items have been copied.
		newWeibos.clear();

		hideLoading();
		pageNumber++;
		weiboAdapter.notifyDataSetChanged();
	}

	@Override
	public void initViews(Activity activity) {
		super.initViews(activity);
		setTitleText("一起阅读的微博");
		showDefaultLeftButton();
		refreshListView = (PullToRefreshListView) findViewById(R.id.weibo_list_view);
		listView = refreshListView.getRefreshableView();
		footerView = (LinearLayout) LayoutInflater.from(WeiboListActivity.this).inflate(
				R.layout.listview_footer, null);
		weiboAdapter = new WeiboListAdapter(WeiboListActivity.this,
				weiboItems, dataManager);
		// Adding the footer before setAdapter and removing it afterwards makes ListView wrap the
		// adapter for footers, which older Android versions need before appendWeibos can add one
		// later.
		listView.addFooterView(footerView);
		listView.setAdapter(weiboAdapter);
		listView.removeFooterView(footerView);
		listView.setOnItemClickListener(new WeiboListItemClickListener(this));
		listView.setOnScrollListener(new WeiboListScrollListener(this));
		hintView = (TextView) findViewById(R.id.empty_text);
		findViewById(R.id.btn_add).setOnClickListener(this);
		// Flips the list's scrolling-while-refreshing setting to the opposite of its current
		// value.
		refreshListView
				.setDisableScrollingWhileRefreshing(!refreshListView
						.isDisableScrollingWhileRefreshing());
		refreshListView.setOnRefreshListener(new WeiboListRefreshListener(this));
		if (isNetworkAvailable()) {
			showLoading();
			StatusesAPI statusesAPI = new StatusesAPI(accessToken);
			statusesAPI.userTimeline(uid, 0, maxId, 20, 1, false,
					FEATURE.ALL, false, new WeiboListRequestListener(this));
		} else {
			showToast(R.string.internet_error);
		}
	}

	/**
	 * Resets maxId and pageNumber, so an appendWeibos call at page 1 replaces the list. Offline,
	 * it ends the pull-to-refresh animation and hides loading, because no request is sent.
	 */
	protected void reloadWeibos() {
		maxId = 0;
		pageNumber = 1;
		if (isNetworkAvailable()) {
			StatusesAPI statusesAPI = new StatusesAPI(accessToken);
			statusesAPI.userTimeline(uid, 0, maxId, 20, 1,
					false, FEATURE.ALL, false,
					new WeiboListRetryListener(this));
		} else {
			showToast(R.string.internet_error);
			refreshListView.onRefreshComplete();
			hideLoading();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_add:
			Intent intent = new Intent(WeiboListActivity.this,
					NewWeiboActivity.class);
			startActivity(intent);
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weibo_list);
		accessToken = AccessTokenKeeper.readAccessToken(this);
		// A missing uid extra falls back to a fixed default id.
		uid = getIntent().getLongExtra("uid", 2785783392L);
		// initViews runs only with a valid session, because its request uses this token; otherwise
		// the screen closes and shows a re-login toast.
		if (accessToken != null && accessToken.isSessionValid()) {
			initViews(this);
		} else {
			WeiboListActivity.this.finish();
			showToast("请重新登录");
		}
	}

}
