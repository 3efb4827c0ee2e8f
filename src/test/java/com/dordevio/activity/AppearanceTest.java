/*
 * Opens a book through ReaderTest helpers and drives the reading activity's listeners directly
 * instead of through menus, answering each dialog with choose. Results are read back from
 * preferences, window flags, requested orientation and the pixel at (2, 2) of frontBitmap. One
 * test ends the first activity and reopens the book to check the choices persist; another fakes an
 * installed read-aloud service.
 */
package com.dordevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dordevio.R;
import com.dordevio.reader.ReaderSettings;
import com.snda.tts.service.ITtsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;

/** The reading menu, the appearance choices kept for the next opening, read-aloud. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppearanceTest {

	/**
	 * Clicks row which of the newest dialog, using it as both position and id, then idles the main
	 * looper so work the click posts has run; the listener call before it must have opened that
	 * dialog.
	 */
	static void choose(int which) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getListView().performItemClick(null, which, which);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void centreTapOpensTheMenuAndItsTabsTurnThePages() throws Exception {
		ReadBookActivity a = ReaderTest.open(ReaderTest.book("GBK"), "GBK", 0).get();
		// A single tap at the screen centre, fed straight into the gesture listener, is what opens
		// menuPopup.
		new AutoSpeedGestureListener(a).onSingleTapUp(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
				a.screenWidth / 2f, a.screenHeight / 2f, 0));
		assertTrue(a.menuPopup.isShowing());
		// Tab 2 must both move menuPager to page 2 and store that page as flipper_position.
		a.menuPopup.getContentView().findViewById(R.id.menu_tab2).performClick();
		assertEquals(2, a.menuPager.getCurrentItem());
		assertEquals(2, a.preferences.getInt("flipper_position", 0));
	}

	@Test
	public void choicesShowOnThePageAndStayAfterReopening() throws Exception {
		File file = ReaderTest.book("GBK");
		ActivityController<ReadBookActivity> c = ReaderTest.open(file, "GBK", 0);
		ReadBookActivity a = c.get();
		SettingsMenuListener settings = new SettingsMenuListener(a);
		// Positions 0, 5, 3 and 2 are rows of the settings menu; the first three open a dialog
		// that choose answers, while 2 opens fontPopup.
		settings.onItemClick(null, null, 0, 0);
		choose(0);
		// The corner pixel taking shadowColor shows choice 0 repainted the page.
		assertEquals(a.shadowColor, a.frontBitmap.getPixel(2, 2));
		settings.onItemClick(null, null, 5, 0);
		choose(1);
		assertTrue(ReaderTest.page(a).contains("這是一行文字"));
		settings.onItemClick(null, null, 3, 0);
		choose(1);
		// Row 3 of the reading menu, answered with choice 1, must leave FLAG_FULLSCREEN set on the
		// window.
		new ReadBookMenuListener(a).onItemClick(null, null, 3, 0);
		choose(1);
		assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// A font file is placed under Readfun/fonts on the external storage, copied from the
		// host's DejaVu font, so the machine running the test needs that file; REPLACE_EXISTING
		// keeps reruns from failing.
		File fontDir = new File(Environment.getExternalStorageDirectory(), "Readfun/fonts");
		fontDir.mkdirs();
		Files.copy(Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"), new File(fontDir, "DejaVuSans.ttf").toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		settings.onItemClick(null, null, 2, 0);
		ListView fonts = a.fontPopup.getContentView().findViewById(R.id.font_list);
		// Row 0 of font_list picks the first listed font, so fontPath must then point at a .ttf
		// file.
		fonts.performItemClick(null, 0, 0);
		assertTrue(a.fontPath.endsWith(".ttf"));

		MenuItemClickListener more = new MenuItemClickListener(a);
		more.onItemClick(null, null, 0, 0);
		((ListView) a.themePopup.getContentView().findViewById(R.id.theme_list)).performItemClick(null, 4, 4);
		assertEquals(0xFFCCE8CF, a.frontBitmap.getPixel(2, 2));
		more.onItemClick(null, null, 5, 0);
		// The started activity wraps the share intent in EXTRA_INTENT, as a chooser does, so the
		// type is read from the inner intent.
		Intent share = Shadows.shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		// One bar at progress 13 feeds both listeners; after reopening the font size must read 28
		// and the line spacing 13, so only the spacing keeps the raw progress.
		SeekBar bar = new SeekBar(a);
		bar.setProgress(13);
		new FontSizeSeekBarListener(a, new TextView(a)).onStopTrackingTouch(bar);
		new LineSpacingSeekBarListener(a, new TextView(a)).onStopTrackingTouch(bar);
		// Ending the lifecycle makes the second open a new activity that can only get the choices
		// from what the first one stored.
		c.pause().stop().destroy();

		// Opens at ReaderSettings.pageStart, the static the first activity left behind.
		ReadBookActivity b = ReaderTest.open(file, "GBK", ReaderSettings.pageStart).get();
		assertEquals(28, b.fontSize);
		assertEquals(13, b.lineSpacing);
		assertEquals(a.fontPath, b.fontPath);
		assertEquals(0xFFCCE8CF, b.frontBitmap.getPixel(2, 2));
		assertTrue(ReaderTest.page(b).contains("這是一行文字"));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, b.getRequestedOrientation());
		assertTrue((b.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void readAloudTurnsThePages() throws Exception {
		// Installing a package with the service's name, plus mapping the bind intent to an
		// ITtsService.Stub binder, lets bindService for that intent connect under Robolectric.
		PackageInfo tts = new PackageInfo();
		tts.packageName = "com.snda.tts.service";
		Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(tts);
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				new Intent("com.snda.tts.service.TtsService").setPackage("com.snda.tts.service"),
				new ComponentName("com.snda.tts.service", "TtsService"),
				new ITtsService.Stub(RuntimeEnvironment.getApplication()));
		ReadBookActivity a = ReaderTest.open(ReaderTest.book("GBK"), "GBK", 0).get();
		// Row 4 of the reading menu starts reading aloud.
		new ReadBookMenuListener(a).onItemClick(null, null, 4, 0);
		// Sixty simulated seconds of main-looper work let speech run long enough to turn at least
		// one page, which pageStart above 0 shows.
		ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
		assertTrue(a.ttsSpeaking);
		assertTrue(ReaderSettings.pageStart > 0);
		// The looper is idled after stopTts so any work it posts has run before ttsSpeaking is
		// checked.
		a.stopTts();
		ShadowLooper.idleMainLooper();
		assertTrue(!a.ttsSpeaking);
	}
}
