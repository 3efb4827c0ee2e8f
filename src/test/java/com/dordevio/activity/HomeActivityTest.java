/*
 * Drives the home shelf under Robolectric against a real history table seeded with two text books,
 * one in GBK and one in UTF-8, then opens, renames, removes and clears them through the same taps,
 * long-presses and dialogs a user would. The setup writes both files and inserts their rows before
 * the activity is built, so the shelf loads them when it is created. The helpers tap, menu and
 * confirm each stand for one user gesture, and most of them idle the main looper so that posted
 * work has finished before assertions run. Grid position 0 is always the import tile, so the books
 * sit at positions 1 and 2, and the tests look up which one is where instead of assuming an order.
 */
package com.dordevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dordevio.R;
import com.dordevio.bookcity.BookDetail;
import com.dordevio.provider.BookEntry;
import com.dordevio.provider.BookMarkRecord;
import com.dordevio.provider.Chapter;
import com.dordevio.reader.ReaderSettings;
import com.dordevio.util.HistoryDao;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The shelf as a user meets it: two books (GBK, UTF-8) on it, opened, renamed, removed, cleared. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	/**
	 * A fresh folder per test that is deleted afterwards, so a rename or delete in one test cannot
	 * leave another test without its book.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Kept as fields so tests can compare a shelf entry's path against a known file, because the
	 * grid order of the two books is not fixed.
	 */
	File gbk;
	File utf8;
	HomeActivity home;

	/**
	 * Rows go in through a throwaway plain Activity context before HomeActivity is built, because
	 * the shelf reads the history table during setup. Rows inserted after setup would leave a grid
	 * holding only the import tile.
	 */
	@Before
	public void shelfWithTwoBooks() throws Exception {
		gbk = book("gbk.txt", "第一章 春眠不觉晓，处处闻啼鸟。", "GBK");
		utf8 = book("utf8.txt", "第一章 夜来风雨声，花落知多少。", "UTF-8");
		HistoryDao dao = new HistoryDao(Robolectric.buildActivity(Activity.class).get());
		dao.insert(entry("gbk", gbk));
		dao.insert(entry("utf8", utf8));
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	/**
	 * The same Chinese text gives different bytes in GBK and UTF-8, so the reader shows it
	 * correctly only if it picks the matching decoder.
	 */
	File book(String name, String text, String charset) throws Exception {
		File f = tmp.newFile(name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(text.getBytes(charset));
		}
		return f;
	}

	/**
	 * Only title and path are set, so url keeps its default of null. The clear-note test accepts
	 * either null or empty because of this.
	 */
	static BookEntry entry(String title, File f) {
		BookEntry e = new BookEntry();
		e.title = title;
		e.path = f.getAbsolutePath();
		return e;
	}

	/**
	 * Reads from the database rather than the adapter, so assertions check what was actually
	 * stored.
	 */
	List<String> titles() {
		List<String> list = new java.util.ArrayList<String>();
		for (BookEntry b : home.historyDao.queryAll()) {
			list.add(b.title);
		}
		return list;
	}

	/** Taps a grid cell; returns the started Intent. */
	Intent tap(int position) {
		// Position and id are passed as the same number, and no cell view is supplied.
		// getNextStartedActivity returns null when the tap started nothing, which the missing-file
		// case relies on.
		home.gridView.performItemClick(null, position, position);
		return shadowOf(home).getNextStartedActivity();
	}

	/** Long-presses a cell (the press is consumed, so no tap opens the book) and picks an item-menu entry. */
	void menu(int position, int item) {
		// The long-press listener has to return true to consume the press. Otherwise a tap would
		// also fire and open the book.
		assertTrue(home.gridView.getOnItemLongClickListener().onItemLongClick(home.gridView, null, position, position));
		assertTrue(home.itemMenuPopup.isShowing());
		((ListView) home.itemMenuPopup.getContentView()).performItemClick(null, item, item);
		// Dismissing the item menu is posted, so the looper has to idle before the popup reports
		// that it is closed.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.itemMenuPopup.isShowing());
	}

	/**
	 * Clicks the positive button of whatever dialog opened last, so call it right after the action
	 * that shows the dialog and before anything else opens one.
	 */
	static void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Asks the adapter for a fresh view with no convertView, so the title comes from the current
	 * data rather than from a recycled cell.
	 */
	String cellTitle(int position) {
		return ((TextView) home.gridAdapter.getView(position, null, home.gridView).findViewById(R.id.title))
				.getText().toString();
	}

	@Test
	public void shelfShowsBooksAndOpensEachWithItsEncoding() {
		// A count of 3 means the import tile plus the two books.
		assertEquals(3, home.gridView.getAdapter().getCount());
		assertEquals(home.getString(R.string.feed), cellTitle(0));
		for (int i = 1; i <= 2; i++) {
			// For each position, the entry's own path decides which encoding and text to expect,
			// so the test works in either shelf order.
			BookEntry b = home.books.get(i);
			Intent open = tap(i);
			assertEquals(ReadBookActivity.class.getName(), open.getComponent().getClassName());
			assertEquals(b.path, open.getStringExtra("fileName"));
			// ReaderSettings.encoding is a static field set by the tap, so it is checked right
			// away, before the next tap overwrites it.
			assertEquals(b.path.equals(gbk.getAbsolutePath()) ? "GBK" : "UTF-8", ReaderSettings.encoding);
			// The reader is started from the Intent the shelf produced, which checks that the
			// extras are enough to open the book.
			ReadBookActivity reader = Robolectric.buildActivity(ReadBookActivity.class, open).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(String.join("", reader.textLayout.lines).contains(b.path.equals(gbk.getAbsolutePath()) ? "春眠" : "夜来"));
		}
		// The import tile opens the file browser at the filesystem root.
		Intent importTile = tap(0);
		assertEquals(FileListActivity.class.getName(), importTile.getComponent().getClassName());
		assertEquals("/", importTile.getStringExtra("rootPath"));
	}

	@Test
	public void onlineBookOpensOnlineScreenAndMissingFileIsRefused() {
		// A path with an http scheme sends the book to the online screen instead of the local
		// reader.
		home.books.get(1).path = "http://readfun.caldanex.com/book/1";
		home.books.get(1).url = "http://readfun.caldanex.com/read/1";
		assertEquals(OnlineActivity.class.getName(), tap(1).getComponent().getClassName());
		// Points the entry at a file that was never created. The shelf then starts no activity, so
		// tap returns null.
		home.books.get(2).path = new File(tmp.getRoot(), "gone.txt").getAbsolutePath();
		assertEquals(null, tap(2));
	}

	@Test
	public void renameChangesFileRowAndCell() {
		// Finds whichever grid position holds the GBK book, whose title is "gbk".
		int pos = home.books.get(1).path.equals(gbk.getAbsolutePath()) ? 1 : 2;
		// A bookmark and a note are stored under the old path so the test can check that the
		// rename moves them to the new path.
		BookMarkRecord mark = new BookMarkRecord();
		mark.names = "gbk";
		mark.path = gbk.getAbsolutePath();
		home.bookmarkDao.insert(mark);
		Chapter note = new Chapter();
		note.path = gbk.getAbsolutePath();
		home.noteDb.insert(note);
		// Item 1 of the item menu is rename.
		menu(pos, 1);
		assertTrue(home.renamePopup.isShowing());
		assertEquals("gbk", home.renameEdit.getText().toString());
		home.renameEdit.setText("春晓");
		home.renameButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The new file stays in the same directory and keeps the .txt extension.
		File renamed = new File(tmp.getRoot(), "春晓.txt");
		assertTrue(renamed.exists());
		assertFalse(gbk.exists());
		assertTrue(titles().contains("春晓"));
		assertEquals("春晓", cellTitle(pos));
		assertEquals("春晓", home.bookmarkDao.queryByPath(renamed.getAbsolutePath()).get(0).names);
		assertTrue(home.bookmarkDao.queryByPath(gbk.getAbsolutePath()).isEmpty());
		assertEquals(1, home.noteDb.queryByPath(renamed.getAbsolutePath()).size());
		assertFalse(home.renamePopup.isShowing());
	}

	@Test
	public void removeWithFileTakesCellAndFileAway() {
		String path = home.books.get(1).path;
		// Item 5 of the item menu is remove.
		menu(1, 5);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((CheckBox) dialog.findViewById(R.id.book_delete_dlg_cb)).setChecked(true);
		confirm();
		assertFalse(new File(path).exists());
		// A count of 2 means the import tile plus the one remaining book.
		assertEquals(2, home.gridView.getAdapter().getCount());
		assertEquals(1, titles().size());
	}

	@Test
	public void removeWithoutFileKeepsTheFile() {
		// The delete-file box is left unticked here, so only the shelf row goes and the file stays
		// on disk.
		String path = home.books.get(2).path;
		menu(2, 5);
		confirm();
		assertTrue(new File(path).exists());
		assertEquals(1, titles().size());
	}

	@Test
	public void clearNoteEmptiesTheStoredUrl() {
		// The url is saved to the database first, so that clearing has to change both the stored
		// row and the in-memory entry.
		home.books.get(1).url = "note";
		home.historyDao.update(home.books.get(1), home.books.get(1).path);
		// Item 4 of the item menu clears the note.
		menu(1, 4);
		confirm();
		assertEquals("", home.books.get(1).url);
		for (BookEntry b : home.historyDao.queryAll()) {
			assertTrue(b.url == null || b.url.isEmpty());
		}
	}

	@Test
	public void bluetoothSendTargetsTheOppLauncher() {
		// Item 3 of the item menu sends the book over Bluetooth by naming the platform's OPP
		// launcher activity explicitly.
		menu(1, 3);
		Intent send = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("com.android.bluetooth.opp.BluetoothOppLauncherActivity", send.getComponent().getClassName());
	}

	@Test
	public void shelfMenuClearsAllDataAndOffersSync() throws Exception {
		// The menu key opens the shelf-wide menu rather than the per-book one.
		home.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertTrue(home.shelfMenuPopup.isShowing());
		home.shelfMenuPopup.getContentView().findViewById(R.id.shelf_clear).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((CheckBox) dialog.findViewById(R.id.deleteFile)).setChecked(true);
		confirm();
		// Only the import tile is left after the clear.
		assertEquals(1, home.gridView.getAdapter().getCount());
		assertTrue(titles().isEmpty());
		assertFalse(gbk.exists() || utf8.exists());
		// The emptied shelf offers the sync of Readfun/books.
		assertEquals(home.getString(R.string.home_sync), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// The file is created only after the shelf is cleared and before the sync dialog is
		// confirmed, so the only book the sync can find is this one.
		File dir = new File(android.os.Environment.getExternalStorageDirectory(), "Readfun/books");
		dir.mkdirs();
		new File(dir, "synced.txt").createNewFile();
		confirm();
		assertEquals(2, home.gridView.getAdapter().getCount());
		// The synced book shows at position 1, titled by its file name without .txt.
		assertEquals("synced", cellTitle(1));
	}

	@Test
	public void menuKeyAndCloseButtonsDismissPopups() {
		KeyEvent menuKey = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU);
		// Opens rename, then checks that the menu key pressed inside its edit box closes it.
		menu(1, 1);
		home.renameEdit.dispatchKeyEvent(menuKey);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.renamePopup.isShowing());
		home.onKeyDown(KeyEvent.KEYCODE_MENU, menuKey);
		home.shelfMenuPopup.getContentView().findViewById(R.id.shelf_close).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.shelfMenuPopup.isShowing());
	}

	@Test
	public void bannerItemsOpenTheirTargets() {
		ViewFlipper flipper = (ViewFlipper) home.findViewById(R.id.home_flipper);
		// The banner holds four items, and each is clicked in turn to check where it leads.
		assertEquals(4, flipper.getChildCount());
		flipper.getChildAt(0).performClick();
		Intent web = shadowOf(home).getNextStartedActivity();
		assertEquals(OnlineActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://readfun.caldanex.com/today", web.getStringExtra("url"));
		flipper.getChildAt(1).performClick();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("长按"));
		flipper.getChildAt(2).performClick();
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(BookDetail.class.getName(), detail.getComponent().getClassName());
		assertEquals(1, detail.getIntExtra("bookId", 0));
		flipper.getChildAt(3).performClick();
		assertEquals("market://details?id=com.cat.anddic", shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void shelfMenuSwitchesToListAndBackLeavesTheApp() {
		// Builds the shelf menu without the menu key, so its buttons can be clicked directly.
		home.prepareShelfMenu();
		home.shelfMenuPopup.getContentView().findViewById(R.id.shelf_mode).performClick();
		assertFalse(home.gridMode);
		assertEquals(android.view.View.VISIBLE, home.listView.getVisibility());
		// The list view shows the same three rows as the grid, import tile included.
		assertEquals(3, home.listView.getAdapter().getCount());
		// Back on the shelf starts the launcher home screen and finishes the activity.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertTrue(home.isFinishing());
	}
}
