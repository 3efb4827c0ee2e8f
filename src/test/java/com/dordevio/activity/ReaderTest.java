/*
 * Drives the book reader under Robolectric: opening in four encodings, turning pages, jumping by
 * percent, resuming, searching and auto-scrolling. The open helper sets the static ReaderSettings
 * fields before building the activity, because the reader reads the encoding and start position
 * while it is created. The tests then read pageStart and textLayout to see where the reader is.
 * Search and auto-scroll run off the looper or on timers, so the tests sleep or advance the looper
 * before checking.
 */
package com.dordevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.dordevio.R;
import com.dordevio.provider.BookEntry;
import com.dordevio.reader.ReaderSettings;
import com.dordevio.util.HistoryDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** The reader opens a book, turns pages, jumps, searches, auto-scrolls and resumes. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

	/**
	 * A book of 400 numbered lines, "apple" on line 3 and "pear" at the end of line 390, a paragraph
	 * longer than a page; CRLF breaks.
	 */
	static File book(String encoding) throws Exception {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 400; i++)
			text.append(i % 80 == 0 ? "第" + (i / 80 + 1) + "章 开始" : "行" + i + " 这是一行文字")
					.append(i == 3 ? " apple" : i == 390 ? " 这是一行文字".repeat(40) + " pear" : "").append("\r\n");
		File file = File.createTempFile("book", ".txt");
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(text.toString().getBytes(encoding));
		}
		return file;
	}

	/**
	 * The reader opens the file named in the fileName extra and starts at the given pageStart.
	 */
	static ActivityController<ReadBookActivity> open(File file, String encoding, int start) {
		ReaderSettings.encoding = encoding;
		ReaderSettings.pageStart = start;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadBookActivity.class)
				.putExtra("fileName", file.getPath());
		ActivityController<ReadBookActivity> c = Robolectric.buildActivity(ReadBookActivity.class, intent).setup();
		ShadowLooper.idleMainLooper();
		return c;
	}

	static void touch(ReadBookActivity a, float x) {
		// Touches near the bottom of the page. The x position chooses the direction: 90% of the
		// width turns forward and 10% turns back.
		float y = a.pageHeight * 0.9f;
		long t = SystemClock.uptimeMillis();
		a.pageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		a.pageView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	static String page(ReadBookActivity a) {
		// Joins the page's lines so a single startsWith or contains check covers the whole visible
		// page.
		return String.join("|", a.textLayout.lines);
	}

	static void search(ReadBookActivity a, String word, int button) throws Exception {
		// Menu item 6 opens the search popup.
		new ReadBookMenuListener(a).onItemClick(null, null, 6, 0);
		EditText keyword = a.searchPopup.getContentView().findViewById(R.id.search_keyword);
		keyword.setText(word);
		a.searchPopup.getContentView().findViewById(button).performClick();
		// the search runs on its own thread, then reports to the handler
		for (int i = 0; i < 20; i++) {
			// Sleeps 20 × 50 ms = 1 s in total, idling after each sleep so the handler gets the
			// result.
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
	}

	@Test
	public void opensEachEncodingAndTurnsPagesByTouchAndVolumeKeys() throws Exception {
		// UTF-16 is tried in both byte orders. getBytes with the LE and BE names writes no
		// byte-order mark.
		for (String enc : new String[] { "GBK", "UTF-8", "UTF-16LE", "UTF-16BE" }) {
			ReadBookActivity a = open(book(enc), enc, 0).get();
			assertTrue(enc, page(a).startsWith("第1章 开始"));
			assertEquals("0.00%", a.textLayout.percentText);
			touch(a, a.pageWidth * 0.9f);
			assertTrue(enc, ReaderSettings.pageStart > 0);
			assertNotEquals("0.00%", a.textLayout.percentText);
			touch(a, a.pageWidth * 0.1f);
			// Turning back after one forward turn lands exactly on position 0 again.
			assertEquals(enc, 0, ReaderSettings.pageStart);
		}
		ReadBookActivity a = open(book("GBK"), "GBK", 0).get();
		// The preference is committed before the key press, so the key turns the page instead of
		// changing the volume.
		a.preferences.edit().putBoolean("use_volume_flip", true).commit();
		a.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertTrue(ReaderSettings.pageStart > 0);
		// the first-read tip has shown once
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// After a second of looper time, is_first_read has been set to 0.
		assertEquals(0, a.preferences.getInt("is_first_read", 1));
	}

	@Test
	public void jumpsToATypedPercentAndResumesAfterClosing() throws Exception {
		File file = book("UTF-16LE");
		ActivityController<ReadBookActivity> c = open(file, "UTF-16LE", 0);
		ReadBookActivity a = c.get();
		a.fillProgressPopup();
		// the bar's end reads 100.00
		a.progressSeekBar.setProgress(10000);
		assertEquals("100.00", a.integerInput.getText() + "." + a.fractionInput.getText());
		// Types 50.0 percent into the two input fields.
		a.integerInput.setText("50");
		a.fractionInput.setText("0");
		a.progressPopup.getContentView().findViewById(R.id.progress_go).performClick();
		ShadowLooper.idleMainLooper();
		// the middle byte lies in line 215 (the headings are shorter than the other lines, line 390 longer)
		assertTrue(page(a), page(a).startsWith("行215 "));
		// Saves the position reached, to compare with what the history row stores when the reader
		// closes.
		int place = ReaderSettings.pageStart;
		// Taking the reader to destroy writes its position to the history table.
		c.pause().stop().destroy();
		BookEntry entry = new HistoryDao(a).queryAll().get(0);
		assertEquals(place, entry.page);
		// Reopening at the stored position shows exactly the same page.
		assertEquals(page(a), page(open(file, "UTF-16LE", entry.page).get()));
	}

	/**
	 * Native graphics mode gives text measurement and drawing their real implementations, which
	 * this test uses for its text and highlight.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void searchesForwardAndBackWithHighlightAndSaysWhenNotFound() throws Exception {
		ReadBookActivity a = open(book("GBK"), "GBK", 0).get();
		search(a, "pear", R.id.search_next);
		assertTrue(page(a).contains("pear"));
		assertTrue(a.highlightSearch);
		// a search that finds nothing stays on the page it started from
		search(a, "banana", R.id.search_prev);
		assertEquals(a.getString(R.string.reader_no_keyword_pre), ShadowToast.getTextOfLatestToast());
		assertTrue(page(a).contains("pear"));
		search(a, "apple", R.id.search_prev);
		assertTrue(page(a).contains("apple"));
		search(a, "banana", R.id.search_next);
		assertEquals(a.getString(R.string.reader_no_keyword_next), ShadowToast.getTextOfLatestToast());
		assertTrue(page(a).contains("apple"));
		a.searchPopup.dismiss();
		// Dismissing the search popup turns the highlight off.
		assertFalse(a.highlightSearch);
	}

	@Test
	public void autoScrollRunsStopsOnATapAndAtTheEnd() throws Exception {
		ReadBookActivity a = open(book("GBK"), "GBK", 0).get();
		// auto_px and auto_speed are set before auto-scroll starts.
		a.preferences.edit().putInt("auto_px", 20).putInt("auto_speed", 10).commit();
		// Menu item 0 starts auto-scroll.
		new ReadBookMenuListener(a).onItemClick(null, null, 0, 0);
		assertTrue(a.autoScrolling);
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertTrue(ReaderSettings.pageStart > 0);
		// A single tap stops the scroll.
		new AutoSpeedGestureListener(a).onSingleTapUp(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		assertFalse(a.autoScrolling);
		new ReadBookMenuListener(a).onItemClick(null, null, 0, 0);
		// 120 s of looper time lets the scroll reach the end, where it stops by itself.
		ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
		assertFalse(a.autoScrolling);
		assertTrue(a.textLayout.isAtEnd());
		// Item 3 of the chapter menu finishes the reader.
		new ChapterMenuListener(a).onItemClick(null, null, 3, 0);
		assertTrue(a.isFinishing());
	}
}
