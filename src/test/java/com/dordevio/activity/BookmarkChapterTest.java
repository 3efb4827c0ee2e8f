/*
 * Writes a plain-text book with five chapter headings, opens it through ReaderTest.open, and waits
 * with settle for background work. The chapter test steps between chapters, lists them in
 * ChapterActivity, opens one, then deletes one and all, once for GBK with CRLF and once for UTF-8
 * with LF. The bookmark test saves three marks at set percentages, then lists, opens and deletes
 * them.
 */
package com.dordevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.dordevio.R;
import com.dordevio.reader.ReaderSettings;
import com.dordevio.util.BookMarkDao;
import com.dordevio.util.ChapterDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** Chapters found when a book opens, the chapter list, chapter moves, bookmarks. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkChapterTest {

	/** Five headings, one every 80 lines, in the given encoding and line break. */
	static File book(String encoding, String br) throws Exception {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 400; i++)
			text.append(i % 80 == 0 ? "第" + (i / 80 + 1) + "章 开始" : "行" + i + " 这是一行文字").append(br);
		File file = File.createTempFile("book", ".txt");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Encoded with the same encoding the reader is later told to use, so the bytes on disk
			// match it.
			out.write(text.toString().getBytes(encoding));
		}
		return file;
	}

	/**
	 * Twenty rounds of a 50 ms real sleep and a main-looper idle give background threads about a
	 * second to post results; idling alone would not wait for them.
	 */
	static void settle() throws Exception {
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
	}

	@Test
	public void chaptersAreFoundListedOpenedDeletedAndStepped() throws Exception {
		// Two multi-byte encodings with two line-break styles, so heading detection is checked
		// against both byte layouts.
		for (String[] kind : new String[][] { { "GBK", "\r\n" }, { "UTF-8", "\n" } }) {
			File file = book(kind[0], kind[1]);
			ReadBookActivity reader = ReaderTest.open(file, kind[0], 0).get();
			settle();
			// enabledFlag must be TRUE once settle has let the opening work finish.
			assertEquals(Boolean.TRUE, reader.enabledFlag);
			ChapterMenuListener menu = new ChapterMenuListener(reader);
			// From chapter 1, two steps with position 1 reach chapter 3, then each position 0
			// steps back: 3 to 2 to 1.
			menu.onItemClick(null, null, 1, 0);
			menu.onItemClick(null, null, 1, 0);
			assertTrue(ReaderTest.page(reader).startsWith("第3章"));
			menu.onItemClick(null, null, 0, 0);
			assertTrue(ReaderTest.page(reader).startsWith("第2章"));
			menu.onItemClick(null, null, 0, 0);
			assertTrue(ReaderTest.page(reader).startsWith("第1章"));

			Intent list = new Intent(reader, ChapterActivity.class).putExtra("path", file.getPath());
			ChapterActivity chapters = Robolectric.buildActivity(ChapterActivity.class, list).setup().get();
			settle();
			// All five headings are listed, with strictly increasing pages.
			assertEquals(5, chapters.chapters.size());
			for (int i = 1; i < 5; i++)
				assertTrue(chapters.chapters.get(i).page > chapters.chapters.get(i - 1).page);
			// Row 3 is the fourth chapter; Robolectric only records the started intent, so the
			// test opens a reader itself with the encoding and pageStart the click left in
			// ReaderSettings.
			chapters.listView.performItemClick(null, 3, 3);
			Intent opened = Shadows.shadowOf(chapters).getNextStartedActivity();
			assertEquals(ReadBookActivity.class.getName(), opened.getComponent().getClassName());
			ReadBookActivity atFour = ReaderTest.open(file, ReaderSettings.encoding, ReaderSettings.pageStart).get();
			assertTrue(ReaderTest.page(atFour).startsWith("第4章"));

			// selectedIndex is set directly in place of a long press; deleting row 1 leaves 4 of
			// the 5 chapters stored for the path.
			chapters.selectedIndex = 1;
			chapters.onContextItemSelected(new RoboMenuItem(R.id.DELETE_CHAPTER));
			assertEquals(4, new ChapterDao(chapters).queryByPath(file.getPath()).size());
			// The right header button asks for confirmation, and the positive answer removes every
			// chapter of the path.
			chapters.findViewById(R.id.ButtonHeaderRight).performClick();
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
			assertEquals(0, new ChapterDao(chapters).queryByPath(file.getPath()).size());
			// The left header button switches to the bookmark list.
			chapters.findViewById(R.id.ButtonHeaderLeft).performClick();
			assertEquals(BookMarkActivity.class.getName(),
					Shadows.shadowOf(chapters).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void bookmarksAreSavedListedOpenedDeletedOneByOneAndCleared() throws Exception {
		File file = book("GBK", "\r\n");
		ReadBookActivity reader = ReaderTest.open(file, "GBK", 0).get();
		ReadBookMenuListener menu = new ReadBookMenuListener(reader);
		int[] places = new int[3];
		for (int i = 0; i < 3; i++) {
			// Jumps to 20, 40 and 60 percent by sending the handler an R.id.seekbar message with
			// the percent as obj; each landing pageStart is kept, and reading-menu row 1 adds one
			// of the three marks counted below.
			reader.jumpPercent = 20 * (i + 1);
			reader.handler.sendMessage(reader.handler.obtainMessage(R.id.seekbar, reader.jumpPercent));
			ShadowLooper.idleMainLooper();
			places[i] = ReaderSettings.pageStart;
			menu.onItemClick(null, null, 1, 0);
		}
		// Row 5 starts the bookmark list; Robolectric only records the intent, so the activity is
		// built from it.
		menu.onItemClick(null, null, 5, 0);
		Intent list = Shadows.shadowOf(reader).getNextStartedActivity();
		BookMarkActivity marks = Robolectric.buildActivity(BookMarkActivity.class, list).setup().get();
		settle();
		assertEquals(3, marks.items.size());
		((ListView) marks.findViewById(R.id.list)).performItemClick(null, 0, 0);
		Shadows.shadowOf(marks).getNextStartedActivity();
		assertEquals(places[2], ReaderSettings.pageStart);

		// Deleting row 0 leaves 2 marks; the right header button with a positive answer then
		// clears the rest.
		marks.selectedIndex = 0;
		marks.onContextItemSelected(new RoboMenuItem(R.id.menu_delete));
		BookMarkDao dao = new BookMarkDao(marks);
		assertEquals(2, dao.queryByPath(file.getPath()).size());
		marks.findViewById(R.id.ButtonHeaderRight).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(0, dao.queryByPath(file.getPath()).size());
	}
}
