/*
 * Checks the reader page engine against a 400-line UTF-16BE file. It covers paging and searching
 * at both ends of the file, snapping a mid-line pageStart back to the start of its line, and
 * drawing a file whose name has no extension. encoding and pageStart are static on ReaderSettings
 * and shared with the engine, so they are set before it is built.
 */
package com.dordevio.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** The page engine: paging and search at the file's ends, and the seek to pageStart. */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {

	@Test
	public void engineTurnsAndSearchesAtTheFilesEnds() throws Exception {
		File file = book();
		ReaderSettings.encoding = "UTF-16BE";
		ReaderSettings.pageStart = 0;
		ReaderSettings engine = new ReaderSettings(20, 480, 800, 20, 14, 0, -1, 25, 10, false, false);
		// open returns the file length in bytes.
		assertEquals(file.length(), engine.open(file.getPath()));
		engine.previousPage(0, null);
		assertTrue(engine.isFirstPage());
		// searchNext is called until it reports that the search is done; whether it found anything
		// is read from foundNext.
		while (!engine.searchNext(0, "pear")) {
		}
		assertTrue(engine.foundNext());
		engine.nextPage(0, null);
		engine.nextPage(0, null);
		assertTrue(engine.isAtEnd());
		while (!engine.searchNext(0, "apple")) {
		}
		assertFalse(engine.foundNext());
		while (!engine.searchPrevious(0, "apple")) {
		}
		assertTrue(engine.foundPrevious());
		assertTrue(String.join("", engine.lines).contains("apple"));
		while (!engine.searchPrevious(0, "pear")) {
		}
		assertFalse(engine.foundPrevious());
		// A failed backward search leaves the page at the start of the file.
		assertEquals(0, ReaderSettings.pageStart);
		// a start in the middle of a line moves back to the line's start
		ReaderSettings.pageStart = 75;
		engine.open(file.getPath());
		engine.lines.clear();
		engine.drawPage(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)), 800, 480, 0, null);
		assertTrue(engine.lines.get(0), engine.lines.get(0).startsWith("行3 "));
		// a file name without an extension is drawn as it is
		File bare = new File(file.getParent(), "bare" + System.nanoTime());
		// Without an extension, the test only expects drawPage not to throw.
		assertTrue(file.renameTo(bare));
		engine.open(bare.getPath());
		engine.drawPage(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)), 800, 480, 0, null);
	}

	/** 400 numbered lines in UTF-16BE, "apple" on line 3 and "pear" on line 390. */
	static File book() throws Exception {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 400; i++)
			text.append("行" + i + " 这是一行文字").append(i == 3 ? " apple" : i == 390 ? " pear" : "").append("\r\n");
		File file = File.createTempFile("book", ".txt");
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(text.toString().getBytes("UTF-16BE"));
		}
		return file;
	}
}
