/*
 * Checks the navigation screen: it lists five entries, loads their icons over HTTP through a local
 * server, and opens the right target for each row. The setup starts the server and points the
 * JVM's HTTP proxy properties at it before any activity is built, so the image loader's requests
 * reach it. The teardown clears those properties so later tests are not proxied. The hit counter
 * then shows that reopening the screen takes icons from the file cache rather than the server.
 */
package com.dordevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;

import com.dordevio.R;
import com.dordevio.bookcity.BookDetail;
import com.dordevio.type.Navigation;
import com.dordevio.util.ImageCache;
import com.dordevio.util.ImageLoaderTest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/** Navigation lists the entries of the online parameter, icons come through the HTTP proxy, each entry opens its target. */
@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {
	HttpServer server;
	/**
	 * Counts requests the local server answered. An unchanged count after reopening means no icon
	 * was fetched again.
	 */
	final AtomicInteger hits = new AtomicInteger();

	@Before
	public void proxy() throws Exception {
		// Icons are cached on external storage, which must report mounted for the files to be
		// written.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		server = ImageLoaderTest.servePng(hits, "/img/nav/");
		// http.proxyHost and http.proxyPort are standard JVM properties that HttpURLConnection
		// honours, so every plain-HTTP icon URL goes to the local server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stop() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	static ListView open() throws Exception {
		// visible() attaches the window so the ListView lays out its rows. Without it, getChildAt
		// would have no children to return.
		NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().visible().get();
		ListView list = navigation.findViewById(R.id.NavigationListView);
		ShadowLooper.idleMainLooper();
		ImageLoaderTest.awaitImage((ImageView) list.getChildAt(0).findViewById(R.id.navigation_icon));
		return list;
	}

	Intent tapRow(ListView list, int position) {
		// The row view is passed along with the position, and the list's context is the
		// NavigationActivity that records the started Intent.
		list.performItemClick(list.getChildAt(position), position, position);
		return shadowOf((NavigationActivity) list.getContext()).getNextStartedActivity();
	}

	@Test
	public void entriesShowIconsAndOpenTheirTargets() throws Exception {
		ListView list = open();
		assertEquals(5, list.getAdapter().getCount());
		assertTrue(((ImageView) list.getChildAt(0).findViewById(R.id.navigation_icon)).getDrawable() instanceof BitmapDrawable);

		// Row 0 carries a numeric uid extra, row 1 opens the browser and shows a toast, row 2
		// opens the in-app web screen with the ad flag, row 3 opens a book detail, and row 4 opens
		// a market page.
		assertEquals(1234567890L, tapRow(list, 0).getLongExtra("uid", 0));
		assertEquals("http://readfun.caldanex.com/bbs", tapRow(list, 1).getDataString());
		assertEquals("正在打开浏览器…", ShadowToast.getTextOfLatestToast());
		Intent web = tapRow(list, 2);
		assertEquals(OnlineActivity.class.getName(), web.getComponent().getClassName());
		assertTrue(web.getBooleanExtra("isShowAd", false));
		Intent book = tapRow(list, 3);
		assertEquals(BookDetail.class.getName(), book.getComponent().getClassName());
		assertEquals(1, book.getIntExtra("bookId", 0));
		assertEquals("market://details?id=com.cat.anddic", tapRow(list, 4).getDataString());
		// an entry without a target opens the app's download page
		((NavigationActivity) list.getContext()).navItems.add(new Navigation());
		// The appended Navigation has no fields set, and it becomes row 5, which falls back to the
		// download page.
		assertEquals("http://readfun.caldanex.com/app/download", tapRow(list, 5).getDataString());

		// back after leaving the app: the icons of the rows on screen come from the file cache, not the server
		File cache = new File(Environment.getExternalStorageDirectory(), "Readfun/bookCover");
		// Waits until the cache folder holds at least one file per visible row, for up to 100 × 50
		// ms = 5 s, because icons are written in the background.
		for (int i = 0; i < 100 && (cache.list() == null || cache.list().length < list.getChildCount()); i++) {
			Thread.sleep(50);
		}
		int served = hits.get();
		// Releasing the in-memory image cache forces the second screen to read icons from files.
		ImageCache.AppCleaner.release();
		ListView again = open();
		assertTrue(((ImageView) again.getChildAt(1).findViewById(R.id.navigation_icon)).getDrawable() instanceof BitmapDrawable);
		// The server answered no new requests, so row 1's icon came from the file cache.
		assertEquals(served, hits.get());
	}
}
