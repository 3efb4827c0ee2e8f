/*
 * Drives the file screens as a user would, on a tree made under Robolectric's external storage
 * before each test: a file two folders deep, a .java file and a .txt with a Chinese name. Helpers
 * tap a row by name, press a dialog button or poll with real sleeps, each idling the main looper
 * so posted work runs. Beyond browsing, the tests cover opening, unpacking, searching, deleting,
 * size scans with import, the highlighter, StreamUtil errors and the downloads list; storedRar
 * builds a small RAR archive by hand.
 */
package com.dordevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dordevio.R;
import com.dordevio.code.CodeViewerActivity;
import com.dordevio.code.SyntaxHighlighter;
import com.dordevio.provider.BookEntry;
import com.dordevio.reader.ReaderSettings;
import com.dordevio.util.HistoryDao;
import com.dordevio.util.StreamUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The local-file screens, used as a user would, on a folder tree made under the SD card. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {
	/**
	 * Set by tree before each test: sd is the external storage root and books the folder most
	 * tests open.
	 */
	File sd, books;

	@Before
	public void tree() throws IOException {
		// Marked mounted first so screens that check the storage state see the card.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		sd = Environment.getExternalStorageDirectory();
		books = new File(sd, "books");
		// These three files feed the search, code viewer and reader tests below.
		write(new File(books, "a/b/deep.txt"), "deep");
		write(new File(books, "Hello.java"), "public class Hello { int x = 1; }");
		write(new File(books, "中文.txt"), "第一章 开始");
	}

	/**
	 * Creates missing parent folders; a byte[] is written as it is, anything else as the UTF-8
	 * bytes of toString().
	 */
	static void write(File f, Object data) throws IOException {
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(data instanceof byte[] ? (byte[]) data : data.toString().getBytes("UTF-8"));
		}
	}

	FileListActivity open(String title, File root) {
		// The title and rootPath extras choose the screen's mode and starting folder; setup runs
		// it to resumed.
		Intent i = new Intent().putExtra("title", title).putExtra("rootPath", root.getPath());
		return Robolectric.buildActivity(FileListActivity.class, i).setup().get();
	}

	/**
	 * Finds the row by its label in a.names and fails, printing the list, if absent; the position
	 * doubles as the id, and the idle runs what the click posts.
	 */
	static void tap(FileListActivity a, String name) {
		ListView list = a.fileList;
		int pos = a.names.indexOf(name);
		assertTrue(name + " listed in " + a.names, pos >= 0);
		list.performItemClick(null, pos, pos);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Polls up to 200 times 20 ms, about 4 s of real time, idling each round, for results that
	 * arrive from other threads.
	 */
	static void waitFor(FileListActivity a, String name) throws InterruptedException {
		for (int i = 0; i < 200 && !a.names.contains(name); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(name + " in " + a.names, a.names.contains(name));
	}

	static void press(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void browseDownAndBackUp() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.gridView.performItemClick(null, 0, 0); // the shelf's import tile
		Intent tile = shadowOf(home).getNextStartedActivity();
		FileListActivity a = Robolectric.buildActivity(FileListActivity.class, tile).setup().get();
		// The import tile opens at the root; the loop taps each part of the books path, so for
		// /x/y/books it taps x, y, then books.
		assertEquals("/", a.currentPath);
		for (String part : books.getPath().substring(1).split("/")) tap(a, part);
		assertEquals("b1", a.names.get(0)); // root row, then up row, folders first
		assertEquals("b2", a.names.get(1));
		assertEquals("a", a.names.get(2));
		tap(a, "a");
		tap(a, "b");
		assertEquals(new File(books, "a/b").getPath(),
				((TextView) a.findViewById(R.id.file_list_path_info)).getText().toString());
		assertTrue(a.names.contains("deep.txt"));
		// Two back presses climb from a/b to books, so back goes to the parent folder instead of
		// leaving the screen.
		a.onBackPressed();
		a.onBackPressed();
		assertEquals(books.getPath(), a.currentPath);
		// The b1 row goes straight to the root.
		tap(a, "b1");
		assertEquals("/", a.currentPath);
	}

	@Test
	public void txtOpensReaderAndJavaOpensHighlighted() {
		FileListActivity a = open("local", books);
		// Opening the .txt must leave ReaderSettings.encoding at UTF-8, the encoding write used,
		// and save the open folder as root_path.
		tap(a, "中文.txt");
		Intent read = shadowOf(a).getNextStartedActivity();
		assertEquals(ReadBookActivity.class.getName(), read.getComponent().getClassName());
		assertEquals(new File(books, "中文.txt").getPath(), read.getStringExtra("fileName"));
		assertEquals("UTF-8", ReaderSettings.encoding);
		assertEquals(books.getPath(), a.preferences.getString("root_path", null));
		ReadBookActivity reader = Robolectric.buildActivity(ReadBookActivity.class, read).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// The reader's laid-out lines, joined, must begin with the file's text.
		assertTrue(String.join("|", reader.textLayout.lines).startsWith("第一章 开始"));

		tap(a, "Hello.java");
		Intent code = shadowOf(a).getNextStartedActivity();
		// A .java file starts the viewer with type 1; the HTML it loads must hold bold coloured
		// markup and the class name.
		assertEquals(1, code.getIntExtra("type", 0));
		CodeViewerActivity viewer = Robolectric.buildActivity(CodeViewerActivity.class, code).setup().get();
		ShadowWebView web = shadowOf((android.webkit.WebView) viewer.findViewById(R.id.webview));
		assertTrue(web.getLastLoadDataWithBaseURL().data.contains("<b><font color"));
		assertTrue(web.getLastLoadDataWithBaseURL().data.contains("Hello"));
	}

	@Test
	public void zipAndRarUnpackBesideThemselves() throws Exception {
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		try (ZipOutputStream z = new ZipOutputStream(zip)) {
			z.putNextEntry(new ZipEntry("z/one.txt"));
			z.write("zipped".getBytes());
		}
		// The upper-case .ZIP extension must still unpack.
		write(new File(books, "pack.ZIP"), zip.toByteArray());
		write(new File(books, "pack2.rar"), storedRar("two.txt", "rarred".getBytes()));
		write(new File(books, "bad.rar"), "not an archive");
		FileListActivity a = open("local", books);
		tap(a, "bad.rar"); // a broken archive reports failure, not an unpacked folder
		// Up to 200 rounds of 20 ms for the toast to appear.
		for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("解压失败", ShadowToast.getTextOfLatestToast());
		// No folder named after the broken archive may appear.
		assertFalse(a.names.contains("bad"));
		tap(a, "pack.ZIP");
		// Each archive unpacks into a folder named after it without the extension and keeps entry
		// folders, so z/one.txt lands at pack/z/one.txt.
		waitFor(a, "pack");
		tap(a, "pack2.rar");
		waitFor(a, "pack2");
		tap(a, "pack2");
		assertTrue(a.names.contains("two.txt"));
		assertTrue(new File(books, "pack/z/one.txt").isFile());
	}

	@Test
	public void codeWithBackslashesBeforeQuotesIsHighlightedToTheEnd() throws Exception {
		// a literal ending in an escaped backslash, and a stray backslash before a quote
		String code = "s.replace(\"\\\\\", \"/\").replace(\"\\\"\", \"'\");\n\\\"\n";
		for (int type = 1; type <= 2; type++) {
			int mode = type;
			// Daemon, so a stuck highlighter thread does not keep the JVM alive once the get below
			// gives up.
			FutureTask<String> run = new FutureTask<>(() -> SyntaxHighlighter.highlight(new StringBuilder(code), mode));
			Thread worker = new Thread(run);
			worker.setDaemon(true);
			worker.start();
			String html = run.get(5, TimeUnit.SECONDS); // a hang times out
			// The literal "\\" must be closed as one coloured string with the comma after it left
			// outside, and the stray backslash-quote kept plain before the final <br/>, which each
			// newline becomes.
			assertTrue(html, html.contains("<font color=\"#4e88fe\">\"\\\\\"</font>,"));
			assertTrue(html, html.endsWith("<br/>\\\"<br/>"));
		}
	}

	@Test
	public void copyStreamPassesOnAReadError() {
		// Every read throws, so copyStream must pass the IOException on rather than end quietly.
		InputStream dropped = new InputStream() {
			public int read() throws IOException {
				throw new IOException("network drop");
			}
		};
		assertThrows(IOException.class, () -> StreamUtil.copyStream(dropped, new ByteArrayOutputStream()));
	}

	@Test
	public void voicePickFillsQueryAndListGoesBackToFiles() {
		FileListActivity a = open("local", books);
		// The speech button asks for a result; receiveResult answers with two phrases, which
		// replace the list rows, and picking one fills searchInput and brings back the file
		// adapter.
		a.findViewById(R.id.btn_speech).performClick();
		Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
		ArrayList<String> said = new ArrayList<String>(Arrays.asList("deep", "keep"));
		shadowOf(a).receiveResult(asked, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, said));
		assertEquals(2, a.fileList.getAdapter().getCount());
		a.fileList.performItemClick(null, 0, 0);
		assertEquals("deep", a.searchInput.getText().toString());
		assertSame(a.adapter, a.fileList.getAdapter());
	}

	@Test
	public void nameSearchFindsFileTwoLevelsDown() throws Exception {
		FileListActivity a = open("local", books);
		// deep.txt sits two levels below books; the query must find it and nothing else, as paths
		// holds one entry.
		a.searchInput.setText("deep");
		a.findViewById(R.id.file_list_query_submit).performClick();
		press(DialogInterface.BUTTON_NEUTRAL); // 当前目录
		waitFor(a, "deep.txt");
		assertEquals(1, a.paths.size());
	}

	@Test
	public void deleteTakesOneFileOnlyNeverNavRows() {
		FileListActivity a = open("local", books);
		// b2 is a navigation row and 中文.txt a file; each gets a long press, the delete item and a
		// positive answer, yet only the file may go and sd must survive.
		for (String name : new String[] { "b2", "中文.txt" }) {
			int pos = a.names.indexOf(name);
			a.fileList.getOnItemLongClickListener().onItemLongClick(a.fileList, null, pos, pos);
			a.onContextItemSelected(new RoboMenuItem(R.id.context_menu_item_delete_file));
			press(DialogInterface.BUTTON_POSITIVE);
		}
		assertTrue(sd.isDirectory());
		assertFalse(new File(books, "中文.txt").exists());
		assertTrue(new File(books, "Hello.java").exists());
		assertTrue(new File(books, "a/b/deep.txt").exists());
	}

	@Test
	public void sizeScanListsBigTxtAndImportPutsThemOnShelf() throws Exception {
		// 3000 bytes, outside books, exceed a 2 KB limit whether a KB is 1000 or 1024 bytes; the
		// other files hold a few bytes, so the scan lists this one only, and finding it shows the
		// scan reaches beyond the open folder.
		write(new File(sd, "big/big.txt"), new byte[3000]);
		FileListActivity a = open("local", books);
		a.findViewById(R.id.ButtonBottomButton).performClick();
		AlertDialog limit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) shadowOf(limit).getView()).setText("2"); // KB
		press(DialogInterface.BUTTON_POSITIVE);
		waitFor(a, "big.txt");
		assertEquals(1, a.names.size());
		// Importing the scan result must end in the success toast and put the file first in
		// HistoryDao.
		a.findViewById(R.id.ButtonHeaderRight).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(a.getString(R.string.filelist_import_success), ShadowToast.getTextOfLatestToast());
		BookEntry b = new HistoryDao(a).queryAll().get(0);
		assertEquals(new File(sd, "big/big.txt").getPath(), b.path);
	}

	@Test
	public void deleteAllOnACleaningScreenKeepsFolders() {
		// A title equal to label_clear_files puts the screen in cleaning mode, where delete-all
		// removes the folder's files but leaves subfolders and their files.
		FileListActivity a = open(
				RuntimeEnvironment.getApplication().getString(R.string.label_clear_files),
				books);
		a.findViewById(R.id.ButtonBottomButton).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(new File(books, "Hello.java").exists());
		assertTrue(new File(books, "a/b/deep.txt").exists());
	}

	@Test
	public void viewIntentOnTxtOpensReader() {
		File txt = new File(books, "中文.txt");
		// A VIEW intent with a file URI must forward to the reader with the path as fileName, then
		// finish.
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(txt));
		Activity a = Robolectric.buildActivity(OpenBooksActivity.class, view).setup().get();
		Intent read = shadowOf(a).getNextStartedActivity();
		assertEquals(ReadBookActivity.class.getName(), read.getComponent().getClassName());
		assertEquals(txt.getPath(), read.getStringExtra("fileName"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void myDownloadsListsOpensDeletes() throws IOException {
		File dl = new File(sd, "Readfun/books");
		write(new File(dl, "one.txt"), "1");
		write(new File(dl, "two.txt"), "2");
		// The .jpg must be ignored: the list counts only the two .txt files, and delete-all leaves
		// it.
		write(new File(dl, "cover.jpg"), "x");
		FileListActivity files = open("local", books);
		files.onOptionsItemSelected(new RoboMenuItem(6)); // 我的下载
		Intent mine = shadowOf(files).getNextStartedActivity();
		MyDownLoadActivity a = Robolectric.buildActivity(MyDownLoadActivity.class, mine).setup().get();
		ListView list = a.findViewById(R.id.MyDownLoadBooksListView);
		assertEquals(2, list.getAdapter().getCount());
		// Row 1 opens two.txt, and row 0, one.txt, is the one deleted below.
		list.performItemClick(null, 1, 1);
		assertEquals(new File(dl, "two.txt").getPath(),
				shadowOf(a).getNextStartedActivity().getStringExtra("fileName"));
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		a.onContextItemSelected(new RoboMenuItem(R.id.MenuDelete));
		press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(new File(dl, "one.txt").exists());
		assertEquals(1, list.getAdapter().getCount());
		a.findViewById(R.id.ButtonBottomButton).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(new File(dl, "cover.jpg").exists());
	}

	/** A RAR 4 archive holding one stored file (no rar tool here). */
	static byte[] storedRar(String name, byte[] data) throws IOException {
		// Layout: a fixed signature, a fixed first block, a header block for the one file, the raw
		// data and a closing block; block puts a CRC in front of each block body.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { 0x52, 0x61, 0x72, 0x21, 0x1a, 0x07, 0x00 });
		block(out, new byte[] { 0x73, 0, 0, 13, 0, 0, 0, 0, 0, 0, 0 });
		CRC32 crc = new CRC32();
		// The CRC32 of the data goes into the file header.
		crc.update(data);
		ByteArrayOutputStream h = new ByteArrayOutputStream();
		byte[] n = name.getBytes("US-ASCII");
		h.write(0x74);
		h.write(le(0x8000, 2)); // flags: data follows
		// 32 is the 30 bytes written to h before the name plus the 2 CRC bytes block adds, so with
		// two.txt (7 bytes) the value is 39.
		h.write(le(32 + n.length, 2));
		h.write(le(data.length, 4));
		h.write(le(data.length, 4));
		h.write(3); // unix
		h.write(le(crc.getValue(), 4));
		h.write(le(0x5a000000L, 4));
		h.write(20);
		h.write(0x30); // stored
		h.write(le(n.length, 2));
		h.write(le(0x81a4, 4));
		h.write(n);
		block(out, h.toByteArray());
		// The data is written raw between the header block and the closing block.
		out.write(data);
		block(out, new byte[] { 0x7b, 0, 0x40, 7, 0 });
		return out.toByteArray();
	}

	/**
	 * Writes the low 16 bits of the body's CRC32, low byte first, then the body: a CRC of
	 * 0x12345678 gives 0x78, 0x56.
	 */
	static void block(ByteArrayOutputStream out, byte[] body) {
		CRC32 crc = new CRC32();
		crc.update(body);
		int c = (int) crc.getValue();
		out.write(c & 0xff);
		out.write((c >> 8) & 0xff);
		out.write(body, 0, body.length);
	}

	/**
	 * Little-endian in n bytes, dropping higher bits: le(0x8000, 2) is {0x00, 0x80} and le(0x81a4,
	 * 4) is {0xa4, 0x81, 0, 0}.
	 */
	static byte[] le(long v, int n) {
		byte[] b = new byte[n];
		for (int i = 0; i < n; i++) b[i] = (byte) (v >> (8 * i));
		return b;
	}
}
