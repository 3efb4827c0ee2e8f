/*
 * Checks the Weibo timeline screen: a first page of 20 out of 25, paging on scroll,
 * pull-to-refresh, and opening a status or the editor. It also covers an empty timeline, recovery
 * after failed or offline loads, and closing when nobody is signed in. Scrolls are fed straight to
 * WeiboListScrollListener, and pulls are synthetic touch sequences from pull(). settle() waits for
 * the API worker.
 */
package com.dordevio.activity;

import static com.dordevio.activity.WeiboTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.dordevio.R;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.keep.AccessTokenKeeper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeiboListActivityTest {

	@Test
	public void timelinePagesToItsEndRefreshesAndOpensDetail() throws Exception {
		WeiboTestSupport.signIn(String.valueOf(WeiboTestSupport.APP_UID));
		ActivityController<WeiboListActivity> c = Robolectric.buildActivity(WeiboListActivity.class).setup().visible();
		WeiboListActivity a = c.get();
		settle();
		assertEquals(20, a.weiboItems.size());
		assertEquals("一起阅读 第25条微博 #好书推荐#", a.weiboItems.get(0).getText());
		assertEquals(25, a.totalNumber);

		// scrolling to the last row loads the rest, then paging stops
		ListView list = a.refreshListView.getRefreshableView();
		// Rows 15 to 19 visible out of 20 means the last row is on screen, so the remaining 5 of
		// the 25 are requested.
		new WeiboListScrollListener(a).onScroll(list, 15, 5, 20);
		settle();
		assertEquals(25, a.weiboItems.size());
		assertEquals("加载完成", ShadowToast.getTextOfLatestToast());
		// At 25 of a totalNumber of 25, reaching the end must not start another load.
		new WeiboListScrollListener(a).onScroll(list, 20, 5, 25);
		assertTrue(!a.loading);

		// a pull from the top reloads the first page
		pull(a, 0, 400);
		settle();
		// The refresh replaces the list with the first page again, dropping back from 25 rows to
		// 20.
		assertEquals(20, a.weiboItems.size());
		assertTrue(a.hintView.getText().toString().startsWith("上次更新:"));

		shadowOf(list).performItemClick(0);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(WeiboDetailActivity.class.getName(), next.getComponent().getClassName());
		// The detail intent carries the clicked status id as a long weiboId.
		assertEquals(a.weiboItems.get(0).getId(), next.getLongExtra("weiboId", 0));

		a.findViewById(R.id.btn_add).performClick();
		assertEquals(NewWeiboActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void emptyTimelineHasNoFooter() throws Exception {
		// This uid's timeline in the store is empty.
		WeiboTestSupport.signIn("1000000000");
		WeiboListActivity a = Robolectric.buildActivity(WeiboListActivity.class,
				new Intent().putExtra("uid", 1000000000L)).setup().get();
		settle();
		assertEquals(0, a.totalNumber);
		// No footer is added when there is nothing to page.
		assertEquals(0, a.refreshListView.getRefreshableView().getFooterViewsCount());
	}

	@Test
	public void failedLoadsEndTheirProgressAndLaterLoadsRun() throws Exception {
		// a token the server does not know: the first load and a pull fail
		AccessTokenKeeper.keepAccessToken(RuntimeEnvironment.getApplication(), new Oauth2AccessToken("gone", "2592000"), "2785783392");
		WeiboListActivity a = Robolectric.buildActivity(WeiboListActivity.class).setup().visible().get();
		settle();
		assertEquals(a.getString(R.string.weibo_http_error), ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		pull(a, 0, 400);
		settle();
		// The failed pull must leave the refresh view's first child hidden again.
		assertEquals(View.GONE, a.refreshListView.getChildAt(0).getVisibility());

		WeiboTestSupport.signIn(String.valueOf(WeiboTestSupport.APP_UID));
		// The activity holds its own token, read at start, so the new token is copied into it
		// before pulling.
		a.accessToken = AccessTokenKeeper.readAccessToken(a);
		pull(a, 0, 400);
		settle();
		assertEquals(20, a.weiboItems.size());

		// the end of the list reached offline, then again online; a pull offline
		ConnectivityManager manager = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
		ShadowConnectivityManager cm = shadowOf(manager);
		NetworkInfo net = manager.getActiveNetworkInfo();
		// With no active network, the end-of-list scroll only shows the no-network toast and loads
		// nothing.
		cm.setActiveNetworkInfo(null);
		ListView list = a.refreshListView.getRefreshableView();
		new WeiboListScrollListener(a).onScroll(list, 15, 5, 20);
		assertEquals(a.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
		cm.setActiveNetworkInfo(net);
		// Back online, the same scroll loads the last 5 rows.
		new WeiboListScrollListener(a).onScroll(list, 15, 5, 20);
		settle();
		assertEquals(25, a.weiboItems.size());
		cm.setActiveNetworkInfo(null);
		// Offline, the pull ends at once, without waiting for the worker.
		pull(a, 0, 400);
		assertEquals(View.GONE, a.refreshListView.getChildAt(0).getVisibility());
	}

	@Test
	public void withoutSignInTheScreenCloses() {
		// No token has been kept in this test, so the screen finishes with a sign-in toast.
		WeiboListActivity a = Robolectric.buildActivity(WeiboListActivity.class).setup().get();
		assertTrue(a.isFinishing());
		assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Sends a down, two moves (half way, then to the end) and an up, 50 ms apart at x 100, so the
	 * list sees a drag of to minus from pixels.
	 */
	static void pull(WeiboListActivity a, float from, float to) {
		long t = SystemClock.uptimeMillis();
		a.refreshListView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
		a.refreshListView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, to / 2, 0));
		a.refreshListView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, to, 0));
		a.refreshListView.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, to, 0));
	}
}
