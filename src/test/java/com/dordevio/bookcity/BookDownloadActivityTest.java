/*
 * Drives the download screen against a local store server that is started before each test and
 * stopped after it. Downloads land in a books folder under external storage, and each test checks
 * the rows, the files and the intents that the screen starts. The gate helper puts an extra HTTP
 * server in front of the store and publishes its port as http.proxyPort. That lets it cut a file
 * answer short, hold it halfway, or drop its length, and it records each Range header it passes
 * on. await, row and rowText poll the main looper because downloads and row refreshes finish
 * asynchronously.
 */
package com.dordevio.bookcity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.caldanex.open.Caldanex;
import com.caldanex.server.StoreServer;
import com.dordevio.R;
import com.dordevio.activity.FileListActivity;
import com.dordevio.activity.ReadBookActivity;
import com.dordevio.util.DownloadDao;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The download manager against the stand-in store server: one test a job. */
@RunWith(RobolectricTestRunner.class)
public class BookDownloadActivityTest {
	/**
	 * A fresh server for every test; its port() is where gate forwards requests and where
	 * serverFile reads the expected bytes.
	 */
	StoreServer server;
	/**
	 * Ends with a slash, so file names are appended directly, as in books + "书6.txt".
	 */
	String books;

	@Before
	public void startServer() throws Exception {
		server = StoreServer.start();
		books = Environment.getExternalStorageDirectory() + "/Readfun/books/";
		// Creates the folder so the download target exists before any job starts; the result of
		// mkdirs is not checked.
		new File(books).mkdirs();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void txtLinkOfTheDetailDownloadsTo100Percent() throws Exception {
		// setup() runs the full lifecycle, but the book record loads asynchronously, so the
		// download button is only clicked after d.book is set.
		BookDetail d = Robolectric.buildActivity(BookDetail.class, new Intent().putExtra("bookId", 1)).setup().get();
		await(() -> d.book != null);
		// The click opens the link popup; clicking item 0 of its link list makes the detail screen
		// start the manager, and next(d) takes that intent.
		d.findViewById(R.id.BookDetailDownload).performClick();
		((ListView) d.downloadPopup.getContentView().findViewById(R.id.BookDetailLinkList)).performItemClick(null, 0, 0);
		BookDownloadActivity a = Robolectric.buildActivity(BookDownloadActivity.class, next(d)).setup().get();
		// rowText returns the title once it ends with the percent, so this checks both the title
		// format and completion.
		assertEquals("《剑寒江记》\n100.00%", rowText(a, 0, "100.00%"));
		// Compares the file with the bytes fetched straight from the server, so the gate is not
		// involved.
		assertArrayEquals(serverFile(1, "txt"), Files.readAllBytes(new File(books + "剑寒江记.txt").toPath()));
	}

	@Test
	public void stoppedDownloadResumesByRangeAndIsWhole() throws Exception {
		// The first file answer is held after half its bytes.
		CountDownLatch release = new CountDownLatch(1);
		// With a release latch, the first file answer stops after half its bytes, and the held
		// latch opens at that point.
		HttpServer gate = gate(false, release);
		try {
			BookDownloadActivity a = open(2, "txt").get();
			// Stopping only makes sense while the answer is held mid-body, so the test waits for
			// held before clicking Stop.
			assertTrue(held.await(10, TimeUnit.SECONDS));
			row(a, 0).findViewById(R.id.StopDownload).performClick();
			// Releasing lets the gate's handler finish. The short sleep gives the stopped job time
			// to settle before the partial length is read.
			release.countDown();
			Thread.sleep(500);
			File file = new File(books + "书2.txt");
			long partial = file.length();
			assertTrue(partial < serverFile(2, "txt").length);

			// Restarting must ask only for the missing tail. ranges.get(0) is "null" for the first
			// request; for example, 5000 bytes kept gives "bytes=5000-" as the second entry.
			row(a, 0).findViewById(R.id.StartDownload).performClick();
			rowText(a, 0, "100.00%");
			assertEquals("bytes=" + partial + "-", ranges.get(1));
			assertArrayEquals(serverFile(2, "txt"), Files.readAllBytes(file.toPath()));
		} finally {
			gate.stop(0);
		}
	}

	@Test
	public void openTxtStartsTheReader() throws Exception {
		// The open button on a finished .txt row starts the reader with the full path of the file
		// as fileName.
		BookDownloadActivity a = open(3, "txt").get();
		rowText(a, 0, "100.00%");
		row(a, 0).findViewById(R.id.open).performClick();
		Intent next = next(a);
		assertEquals(ReadBookActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(books + "书3.txt", next.getStringExtra("fileName"));
	}

	@Test
	public void openZipUnpacksAndShowsTheFolder() throws Exception {
		// A finished .zip row is unpacked into a folder named after the book, and FileListActivity
		// is started with that folder as rootPath.
		BookDownloadActivity a = open(4, "zip").get();
		rowText(a, 0, "100.00%");
		row(a, 0).findViewById(R.id.open).performClick();
		Intent next = next(a);
		assertEquals(FileListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(books + "书4", next.getStringExtra("rootPath"));
		assertTrue(new File(books + "书4/4.txt").isFile());
	}

	@Test
	public void deleteKeepsOrRemovesTheFile() throws Exception {
		// A second manager for book 5 is opened first. Both jobs then show in the later screen, so
		// the list comes from stored records, not from one intent.
		open(5, "txt");
		BookDownloadActivity a = open(6, "txt").get();
		rowText(a, 0, "100.00%");
		rowText(a, 1, "100.00%");
		// The assertions below show that row 0 is book 6, the later job. The first delete removes
		// its file; the second delete (now row 0 is book 5) keeps the file.
		delete(a, 0, true);
		delete(a, 0, false);
		assertEquals(0, a.listView.getAdapter().getCount());
		assertTrue(new DownloadDao(a).getAllRecords().isEmpty());
		assertFalse(new File(books + "书6.txt").exists());
		assertTrue(new File(books + "书5.txt").exists());
	}

	@Test
	public void clearAllEmptiesTheList() throws Exception {
		BookDownloadActivity a = open(7, "txt").get();
		rowText(a, 0, "100.00%");
		// The right header button clears every row; confirm(true) ticks the delete-file box first.
		a.findViewById(R.id.ButtonHeaderRight).performClick();
		confirm(true);
		assertEquals(0, a.listView.getAdapter().getCount());
		assertTrue(new DownloadDao(a).getAllRecords().isEmpty());
		assertFalse(new File(books + "书7.txt").exists());
	}

	@Test
	public void rowsStayAcrossARestart() throws Exception {
		ActivityController<BookDownloadActivity> first = open(8, "txt");
		rowText(first.get(), 0, "100.00%");
		// After a full teardown, a new screen with no extras must rebuild its rows from the stored
		// records.
		first.pause().stop().destroy();
		BookDownloadActivity again = Robolectric.buildActivity(BookDownloadActivity.class).setup().get();
		assertEquals("《书8》\n100.00%", rowText(again, 0, "100.00%"));
	}

	@Test
	public void fileWithoutLengthIsWhole() throws Exception {
		// Neither cut nor release: the gate answers with length 0, which this HTTP server sends
		// chunked, so no Content-Length reaches the app.
		HttpServer gate = gate(false, null);
		try {
			rowText(open(9, "txt").get(), 0, "100.00%");
			assertArrayEquals(serverFile(9, "txt"), Files.readAllBytes(new File(books + "书9.txt").toPath()));
		} finally {
			gate.stop(0);
		}
	}

	@Test
	public void answerCutShortStopsTheJobAndItResumes() throws Exception {
		// With cut, the first file answer declares its full length but ends after half, so the
		// client sees a premature end.
		HttpServer gate = gate(true, null);
		try {
			BookDownloadActivity a = open(10, "txt").get();
			String[] url = { "http://dl.caldanex.com/files/10.txt" };
			// query takes an array of URLs and gives one map per job; the job must reach the
			// status "stop" before it is restarted.
			await(() -> "stop".equals(a.downloadManager.query(url).get(0).get("status")));
			// Restarting the same URL and path must finish the file whole, continuing from what
			// the cut answer left.
			a.downloadManager.startJob(url[0], books + "书10.txt");
			rowText(a, 0, "100.00%");
			assertArrayEquals(serverFile(10, "txt"), Files.readAllBytes(new File(books + "书10.txt").toPath()));
		} finally {
			gate.stop(0);
		}
	}

	@Test
	public void clearAllStopsARunningDownload() throws Exception {
		CountDownLatch release = new CountDownLatch(1);
		HttpServer gate = gate(false, release);
		try {
			BookDownloadActivity a = open(12, "txt").get();
			File file = new File(books + "书12.txt");
			// Waits until the held first answer has written its half, so the clear happens while
			// the download is still running.
			await(() -> file.length() > 0);
			a.findViewById(R.id.ButtonHeaderRight).performClick();
			confirm(true);
			// The user downloads the book again while the first answer still hangs.
			rowText(open(12, "txt").get(), 0, "100.00%");
			assertArrayEquals(serverFile(12, "txt"), Files.readAllBytes(file.toPath()));
		} finally {
			// Opens the held answer in every case, so the gate thread does not wait its full 30 s.
			release.countDown();
			gate.stop(0);
		}
	}

	@Test
	public void eachManagerBroadcastsOnItsOwnAction() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		// The SDK must be initialised with a context before managers are built. Two managers with
		// different action names exist at once, and only intents on the action "first" are
		// inspected.
		Caldanex.init(c, "t");
		Caldanex.DownloadManager first = new Caldanex.DownloadManager(2, "first");
		new Caldanex.DownloadManager(2, "second");
		first.startJob("http://dl.caldanex.com/files/11.txt", books + "书11.txt");
		BooleanSupplier done = () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "first".equals(i.getAction()) && "任务结束".equals(((java.util.Map<?, ?>) i.getSerializableExtra("DATA")).get("status")));
		await(done);
		// await returns silently after 15 s, so the outcome is asserted separately.
		assertTrue(done.getAsBoolean());
	}

	/** The Range header of each file request that passed the gate, and the sign that it holds one. */
	final List<String> ranges = new ArrayList<String>();
	/**
	 * Opened by gate when it starts holding the first file answer.
	 */
	final CountDownLatch held = new CountDownLatch(1);

	/**
	 * A proxy before the stand-in: with cut, the first file answer ends after half its bytes; with
	 * release, it is held there until release opens; with neither, answers carry no length.
	 */
	HttpServer gate(boolean cut, CountDownLatch release) throws Exception {
		// Port 0 picks a free port. The cached pool keeps a held answer from blocking later
		// requests, such as the resumed one.
		HttpServer gate = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		gate.setExecutor(Executors.newCachedThreadPool());
		gate.createContext("/", ex -> {
			// Forwards the request to the same absolute URI, with the store server as HTTP proxy.
			HttpURLConnection c = (HttpURLConnection) ex.getRequestURI().toURL().openConnection(
					new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.port())));
			// Passes the client's Range header on, so a resume reaches the store unchanged.
			String range = ex.getRequestHeaders().getFirst("Range");
			if (range != null) {
				c.setRequestProperty("Range", range);
			}
			// The whole upstream body is read first, so it can be split at half.
			byte[] body = c.getInputStream().readAllBytes();
			// first means the first /files/ request this gate has seen; requests for other paths
			// are neither recorded nor cut.
			boolean file = ex.getRequestURI().getPath().startsWith("/files/"), first = file && ranges.isEmpty();
			if (file) {
				ranges.add(String.valueOf(range));
			}
			// Length 0 means chunked, with no declared length. With cut or release, the full
			// length is declared even when only part is written.
			ex.sendResponseHeaders(c.getResponseCode(), cut || release != null ? body.length : 0);
			OutputStream out = ex.getResponseBody();
			// For the first answer with cut or release, only half is written; for example, 10001
			// bytes gives 5000.
			out.write(body, 0, first && (cut || release != null) ? body.length / 2 : body.length);
			out.flush();
			if (first && release != null) {
				held.countDown();
				try {
					release.await(30, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
				// Writes the rest after release, here 10001 - 5000 = 5001 bytes.
				out.write(body, body.length / 2, body.length - body.length / 2);
			}
			ex.close();
		});
		gate.start();
		// The app's HTTP requests reach the gate through this system property.
		System.setProperty("http.proxyPort", String.valueOf(gate.getAddress().getPort()));
		return gate;
	}

	/** Opens the manager with the extras the book detail sends for one catalogue link. */
	ActivityController<BookDownloadActivity> open(int id, String ext) {
		// The same extras the detail screen sends for one link: URL, folder, cover, name and
		// extension.
		Intent i = new Intent().putExtra("downLoadUrl", "http://dl.caldanex.com/files/" + id + "." + ext)
				.putExtra("storagePath", books).putExtra("coverUrl", "http://a.cdn123.net/img/b/" + id + ".jpg")
				.putExtra("bookName", "书" + id).putExtra("ext", ext);
		return Robolectric.buildActivity(BookDownloadActivity.class, i).setup();
	}

	/** Idles the main looper until the condition holds (15 s at most). */
	static void await(BooleanSupplier condition) throws Exception {
		// At most 150 rounds of 100 ms, about 15 s. It never fails on timeout; callers assert or
		// wait again.
		for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
			// Runs callbacks posted to the main thread, such as list refreshes.
			ShadowLooper.idleMainLooper();
		}
	}

	static Intent next(Activity a) throws Exception {
		await(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
		// peek only looks; get removes the intent, so a later next() waits for a new one.
		return Shadows.shadowOf(a).getNextStartedActivity();
	}

	View row(BookDownloadActivity a, int position) throws Exception {
		await(() -> a.listView.getAdapter() != null && a.listView.getAdapter().getCount() > position);
		// A null convertView makes the adapter inflate a new row bound to that position, and
		// clicks on it reach that position's handlers.
		return a.listView.getAdapter().getView(position, null, a.listView);
	}

	/** Waits (the screen polls every 2 s) until the row's text ends with the percent. */
	String rowText(BookDownloadActivity a, int position, String percent) throws Exception {
		View row = row(a, position);
		TextView title = (TextView) row.findViewById(R.id.title);
		// Rebinding with row as convertView refreshes the same views; the == check makes sure the
		// title read is the rebound one.
		await(() -> a.listView.getAdapter().getView(position, row, a.listView) == row
				&& title.getText().toString().endsWith(percent));
		return title.getText().toString();
	}

	void delete(BookDownloadActivity a, int position, boolean withFile) throws Exception {
		// An item click opens the delete dialog, which confirm answers.
		a.listView.performItemClick(row(a, position), position, position);
		confirm(withFile);
	}

	void confirm(boolean withFile) {
		// Acts on the newest dialog, sets its delete-file box, presses the positive button and
		// runs what it posted.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((CheckBox) dialog.findViewById(R.id.deleteFile)).setChecked(withFile);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	byte[] serverFile(int id, String ext) throws Exception {
		// Fetches the expected bytes from the store directly, bypassing the gate, so ranges is not
		// touched.
		return new URL("http://dl.caldanex.com/files/" + id + "." + ext).openConnection(
				new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.port()))).getInputStream().readAllBytes();
	}
}
