/*
 * Walks the book store screens against a StoreServer started once for the whole class: search, hot
 * books, categories, boards, rankings, book detail with comments, online reading and downloads.
 * Screens load on worker threads, so each step polls with await(), which idles the main looper
 * until a condition holds. Scroll listeners are called directly with end-of-list positions, and
 * offline() makes a scroll run without a network. Later tests check adapters that recycle rows,
 * chapter payment, cache headers and failed downloads.
 */
package com.dordevio.bookcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldanex.open.Caldanex;
import com.caldanex.open.http.Client;
import com.caldanex.open.http.NetHelpers;
import com.caldanex.server.StoreServer;
import com.dordevio.R;
import com.dordevio.activity.OnlineActivity;
import com.dordevio.adapter.BookCategoryAdapter;
import com.dordevio.adapter.BookCategoryListAdapter;
import com.dordevio.adapter.BookListAdapter;
import com.dordevio.adapter.CmntItemAdapter;
import com.dordevio.adapter.TopResultAdapter;
import com.dordevio.caldanex.Book;
import com.dordevio.caldanex.BookCategory;
import com.dordevio.caldanex.CmntItem;
import com.dordevio.caldanex.TopResult;
import com.dordevio.util.ImageLoader;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/** The store's jobs against the stand-in server, as a user goes through the screens. */
@RunWith(RobolectricTestRunner.class)
public class BookCityTest {
	/**
	 * Shared by all tests of the class; its port is restored as the HTTP proxy port after the test
	 * that replaces it.
	 */
	static StoreServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = StoreServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/**
	 * Polls up to 500 times, 20 ms apart (about 10 s), running main-looper work each time, then
	 * fails if the condition still does not hold.
	 */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Takes the next started activity's intent off Robolectric's queue, so a second call gives the
	 * one after it.
	 */
	static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/** Runs r with no network, then brings the network back. */
	static void offline(Activity a, Runnable r) {
		ConnectivityManager manager = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net = manager.getActiveNetworkInfo();
		ShadowConnectivityManager cm = shadowOf(manager);
		// Clearing the active network info is how these tests take the device offline; the saved
		// info is put back after r runs.
		cm.setActiveNetworkInfo(null);
		r.run();
		cm.setActiveNetworkInfo(net);
	}

	@Test
	public void searchListsBooksAndPagesOnScroll() throws Exception {
		BookCityActivity a = open(BookCityActivity.class, null);
		a.findViewById(R.id.BookCitySearchButton).performClick();
		// An empty keyword is refused before any request is made.
		assertEquals(a.getString(R.string.bookcity_search_no_keyword), ShadowToast.getTextOfLatestToast());
		((EditText) a.findViewById(R.id.BookCitySearchInput)).setText("剑");
		a.findViewById(R.id.BookCitySearchButton).performClick();
		await(() -> a.books.size() == 20);
		// 20 books are shown out of the 26 found.
		assertEquals(26, a.totalCount);
		// Offline, the end-of-list scroll must load nothing; online, the same scroll brings the
		// remaining 6.
		offline(a, () -> new BookCityScrollListener(a).onScroll(a.listView, 0, 20, 20));
		new BookCityScrollListener(a).onScroll(a.listView, 0, 20, 20);
		await(() -> a.books.size() == 26);
		a.listView.performItemClick(null, 0, 0);
		// The book page is opened with the book's integer id as bookId.
		assertEquals(a.books.get(0).getId(), next(a).getIntExtra("bookId", 0));
	}

	@Test
	public void searchWithoutHitsOpensWebPage() throws Exception {
		BookCityActivity a = open(BookCityActivity.class, null);
		((EditText) a.findViewById(R.id.BookCitySearchInput)).setText("无此书");
		a.findViewById(R.id.BookCitySearchButton).performClick();
		// searching clears once the empty answer is handled; with no hits, the search goes on to
		// the web page.
		await(() -> !a.searching);
		assertEquals(OnlineActivity.class.getName(), next(a).getComponent().getClassName());
	}

	@Test
	public void hotBooksPage() throws Exception {
		HotBookActivity a = open(HotBookActivity.class, null);
		await(() -> a.books.size() == 20);
		// Rows 0 to 19 of 20 visible reach the end, so a second page of 20 is loaded.
		new HotBookScrollListener(a).onScroll(a.listView, 0, 20, 20);
		await(() -> a.books.size() == 40);
	}

	@Test
	public void categoriesLeadToBooks() throws Exception {
		CategoryActivity c = open(CategoryActivity.class, null);
		await(() -> c.listView.getAdapter() != null);
		// Three top categories, then two subcategories under the first.
		assertEquals(3, c.listView.getAdapter().getCount());
		c.listView.performItemClick(null, 0, 0);
		CategorySecondActivity s = open(CategorySecondActivity.class, next(c));
		await(() -> s.listView.getAdapter() != null);
		assertEquals(2, s.listView.getAdapter().getCount());
		s.listView.performItemClick(null, 0, 0);
		CategoryThirdActivity t = open(CategoryThirdActivity.class, next(s));
		await(() -> t.categories.size() == 20);
		assertEquals(22, t.totalCount);
		// 21 visible rows from row 0, out of 21, reach the end and load the last 2 of 22.
		new CategoryThirdScrollListener(t).onScroll(t.listView, 0, 21, 21);
		await(() -> t.categories.size() == 22);
	}

	@Test
	public void boardsPage() throws Exception {
		BoardActivity b = open(BoardActivity.class, null);
		await(() -> b.boardList.size() == 3);
		// The listener is called directly for board 0, with no view, and it starts the
		// second-level screen.
		new BoardItemClickListener(b).onItemClick(null, null, 0, 0);
		BoardSecondActivity s = open(BoardSecondActivity.class, next(b));
		await(() -> s.categories.size() == 20);
		assertEquals(26, s.totalCount);
		new BoardSecondScrollListener(s).onScroll(s.listView, 0, 20, 20);
		await(() -> s.categories.size() == 26);
	}

	@Test
	public void rankingsPageAndSwitch() throws Exception {
		TopActivity top = open(TopActivity.class, null);
		ListView list = (ListView) top.findViewById(R.id.BookCityListView);
		await(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		TopDetailActivity d = open(TopDetailActivity.class, next(top));
		await(() -> d.books.size() == 20);
		assertEquals(45, d.totalCount);
		// Choosing tab 1 sets selectedIndex to 102 and reloads the list, whose first book then
		// changes.
		new TopDetailTabClickListener(d).onItemClick(null, null, 1, 1);
		assertEquals(102, d.selectedIndex);
		await(() -> !d.loading);
		assertEquals("剑星河记23", d.books.get(0).getName());
		list.performItemClick(null, 1, 1);
		// The second ranking has 11 books, and its tab 1 comes back empty.
		TopDetailActivity e = open(TopDetailActivity.class, next(top));
		await(() -> e.books.size() == 11);
		new TopDetailTabClickListener(e).onItemClick(null, null, 1, 1);
		await(() -> !e.loading);
		assertEquals(0, e.books.size());
	}

	@Test
	public void detailShowsBookRecommendationsCommentsAndReadsOnline() throws Exception {
		Intent i = new Intent().putExtra("bookId", 1);
		BookDetail d = open(BookDetail.class, i);
		// Waits for both the comment count of 23 and the book itself.
		await(() -> d.commentCount == 23 && d.book != null);
		assertEquals(d.book.getName(), d.nameView.getText().toString());
		assertEquals("23条", d.popupAnchor.getText().toString());
		// Recommendations fill in after the book; text in the sixth slot shows they have arrived.
		await(() -> ((TextView) d.findViewById(R.id.BookDetailRec6)).getText().length() > 0);

		d.commentLayout.performClick();
		BookCommentActivity c = open(BookCommentActivity.class, next(d));
		await(() -> c.comments.size() == 20);
		// The comment listener is given no view; offline it loads nothing, and online it adds the
		// last 3 of the 23.
		offline(c, () -> new BookCommentScrollListener(c).onScroll(null, 0, 20, 20));
		new BookCommentScrollListener(c).onScroll(null, 0, 20, 20);
		await(() -> c.comments.size() == 23);

		d.findViewById(R.id.BookDetailRead).performClick();
		// Reading online first needs the agreement popup to be accepted.
		d.agreementPopup.getContentView().findViewById(R.id.BookDetailAgree).performClick();
		Intent web = next(d);
		assertEquals("http://read.caldanex.com/book/1", web.getStringExtra("url"));
		OnlineActivity o = open(OnlineActivity.class, web);
		// The web screen loads the url it was given.
		assertEquals("http://read.caldanex.com/book/1", shadowOf((WebView) o.findViewById(R.id.OnlineWebView)).getLastLoadedUrl());
	}

	@Test
	public void downloadLinkIsCheckedThenHandedToDownloads() throws Exception {
		BookDetail d = open(BookDetail.class, new Intent().putExtra("bookId", 2));
		await(() -> d.book != null);
		d.findViewById(R.id.BookDetailDownload).performClick();
		ListView links = (ListView) d.downloadPopup.getContentView().findViewById(R.id.BookDetailLinkList);
		assertEquals(2, links.getAdapter().getCount());
		// Choosing the first link checks it over the network before handing over, hence the wait
		// for the started activity.
		links.performItemClick(null, 0, 0);
		await(() -> shadowOf(d).peekNextStartedActivity() != null);
		Intent download = next(d);
		assertEquals(BookDownloadActivity.class.getName(), download.getComponent().getClassName());
		assertEquals("http://dl.caldanex.com/files/2.txt", download.getStringExtra("downLoadUrl"));
		assertEquals("txt", download.getStringExtra("ext"));
		// Fails with NotSerializableException unless the book and everything it holds can be
		// serialized.
		new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(d.book);
	}

	@Test
	public void recycledRowsShowOnlyTheirNewItem() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		Gson gson = new Gson();
		CmntItemAdapter cmnts = new CmntItemAdapter(c, Arrays.asList(
				gson.fromJson("{user:'读者1',source:'书城',content:'好看'}", CmntItem.class), new CmntItem()));
		// Binds row 0, then reuses that view for row 1, an empty item: every text field must be
		// emptied rather than keep row 0's values.
		View row = cmnts.getView(1, cmnts.getView(0, null, null), null);
		for (int id : new int[] { R.id.caldanex_result_name, R.id.caldanex_result_ext1, R.id.caldanex_result_desc }) {
			assertEquals("", ((TextView) row.findViewById(id)).getText().toString());
		}
		TopResult top = new TopResult();
		top.setName("人气榜");
		TopResultAdapter tops = new TopResultAdapter(c, Arrays.asList(top, new TopResult()));
		// The same reuse for rankings: a nameless TopResult must not keep the first name.
		row = tops.getView(1, tops.getView(0, null, null), null);
		assertEquals("", ((TextView) row.findViewById(R.id.textView_topresult_name)).getText().toString());
		Book named = new Book();
		named.setName("剑寒江记");
		BookListAdapter books = new BookListAdapter(c, Arrays.asList(new Book(), named), null);
		// Here the order is reversed: a view bound to a nameless book must show the title again
		// for a named one.
		row = books.getView(1, books.getView(0, null, null), null);
		assertEquals(View.VISIBLE, row.findViewById(R.id.tv_title).getVisibility());
		ImageLoader images = new ImageLoader(c);
		// Both category adapters share one ImageLoader, and each is checked for a cover arriving
		// after its row was reused.
		assertNoLateCover(new BookCategoryAdapter(c, Arrays.asList(withThumb("1.jpg?grid"), new BookCategory()), images));
		assertNoLateCover(new BookCategoryListAdapter(c, Arrays.asList(withThumb("1.jpg?list"), new BookCategory()), images));
	}

	static BookCategory withThumb(String thumb) {
		BookCategory b = new BookCategory();
		b.setThumb(thumb);
		return b;
	}

	/** Row 0's cover is still loading when its view is bound to row 1, which has none. */
	static void assertNoLateCover(BaseAdapter adapter) throws Exception {
		// late is row 0's view rebound to row 1 while row 0's cover may still be loading.
		ImageView late = (ImageView) adapter.getView(1, adapter.getView(0, null, null), null).findViewById(R.id.caldanex_grid_thumb);
		// probe asks for the same cover in a fresh view; once it shows, the load has finished.
		ImageView probe = (ImageView) adapter.getView(0, null, null).findViewById(R.id.caldanex_grid_thumb);
		await(() -> probe.getDrawable() != null);
		// Gives any late delivery time to reach the main looper, and runs it before checking.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(late.getDrawable());
	}

	@Test
	public void payingStopsUnpaid() throws Exception {
		BookCityActivity a = open(BookCityActivity.class, null);
		Message[] paid = new Message[1];
		// The handler records any message it gets; none may arrive when the chapter is not paid.
		Caldanex.payChapter(a, 1, 1001L, 5, new Handler(Looper.getMainLooper(), m -> (paid[0] = m) != null), "1.0");
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(paid[0]);
		assertEquals("未支付", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// An unpaid attempt leaves the balance at 0.
		assertEquals(0, Caldanex.getBalance("1.0"));
	}

	@Test
	public void unknownBookShowsFailure() throws Exception {
		BookDetail d = open(BookDetail.class, new Intent().putExtra("bookId", 999));
		// Book 999 is unknown; the failure toast is awaited because the load runs off the main
		// thread.
		await(() -> d.getString(R.string.loaded_data_failed).equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void answersKeepWhateverTheirCacheHeader() throws Exception {
		// A store that sends the path as its Cache-Control header.
		HttpServer store = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Every answer has the same status envelope and the result [1]; only the Cache-Control
		// header changes, taken from the request path.
		store.createContext("/", ex -> {
			byte[] body = "{\"status\":{\"code\":0,\"msg\":\"\"},\"result\":[1]}".getBytes();
			ex.getResponseHeaders().add("Cache-Control", ex.getRequestURI().getPath().substring(1));
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		store.start();
		// The test relies on the Client reaching its host through http.proxyPort, so this server
		// answers every request.
		System.setProperty("http.proxyPort", String.valueOf(store.getAddress().getPort()));
		try {
			Context c = RuntimeEnvironment.getApplication();
			// A POST with max-age, a GET with no-cache and a GET with max-age and private must all
			// return the result array unchanged.
			assertEquals("[1]", new Client(c, "t").post("http://api.caldanex.com/max-age=60", new HashMap<String, String>())
					.getResponseAsString());
			assertEquals("[1]", new Client(c, "t").get("http://api.caldanex.com/no-cache").getResponseAsString());
			assertEquals("[1]", new Client(c, "t").get("http://api.caldanex.com/max-age=60,private").getResponseAsString());
		} finally {
			store.stop(0);
			// Restores the class server's port so that later tests reach it again.
			System.setProperty("http.proxyPort", String.valueOf(server.port()));
		}
	}

	@Test
	public void missingFileOrNoNetworkIsAFailure() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		File file = new File(c.getCacheDir(), "999.txt");
		// A file the server does not have must give false and leave no partial file behind.
		assertFalse(NetHelpers.urlDownloadToFile(c, "http://dl.caldanex.com/files/999.txt", file.getPath()));
		assertFalse(file.exists());
		shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// With no active network, the request gives null instead of an answer.
		assertNull(NetHelpers.SendAndWaitResponse(c, "x", "http://api.caldanex.com/x"));
	}
}
