package com.dordevio.activity;

import static com.dordevio.activity.WeiboTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.dordevio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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
		assertEquals(25, a.listIndex);

		// scrolling to the last row loads the rest, then paging stops
		ListView list = a.refreshListView.getRefreshableView();
		new WeiboListScrollListener(a).onScroll(list, 15, 5, 20);
		settle();
		assertEquals(25, a.weiboItems.size());
		assertEquals("加载完成", ShadowToast.getTextOfLatestToast());
		new WeiboListScrollListener(a).onScroll(list, 20, 5, 25);
		assertTrue(!a.loading);

		// a pull from the top reloads the first page
		pull(a, 0, 400);
		settle();
		assertEquals(20, a.weiboItems.size());
		assertTrue(a.hintView.getText().toString().startsWith("上次更新:"));

		shadowOf(list).performItemClick(0);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(WeiboDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(a.weiboItems.get(0).getId(), next.getLongExtra("weiboId", 0));

		a.findViewById(R.id.btn_add).performClick();
		assertEquals(NewWeiboActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withoutSignInTheScreenCloses() {
		WeiboListActivity a = Robolectric.buildActivity(WeiboListActivity.class).setup().get();
		assertTrue(a.isFinishing());
		assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
	}

	static void pull(WeiboListActivity a, float from, float to) {
		long t = SystemClock.uptimeMillis();
		a.refreshListView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
		a.refreshListView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, to / 2, 0));
		a.refreshListView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, to, 0));
		a.refreshListView.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, to, 0));
	}
}
