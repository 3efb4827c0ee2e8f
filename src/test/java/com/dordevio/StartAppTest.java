/*
 * Boots the app under Robolectric with native graphics and checks its launch path: the activity
 * the manifest names as launcher must start HomeActivity and finish itself. Home is then shown,
 * its visible texts printed through collectTexts, and its window drawn into a bitmap saved as a
 * PNG. One StoreServer runs for the whole class, started before and stopped after all tests.
 */
package com.dordevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldanex.server.StoreServer;
import com.dordevio.activity.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** The start: the launcher of the manifest reaches Home; prints its texts and saves target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {
	static StoreServer storeServer;

	@BeforeClass
	public static void startStoreServer() throws Exception {
		storeServer = StoreServer.start();
	}

	@AfterClass
	public static void stopStoreServer() {
		storeServer.stop();
	}

	@Test
	public void launcherReachesHome() throws Exception {
		// Resolves the launcher from the manifest instead of naming the class, so the test follows
		// whatever activity is declared there; with no launcher entry this returns null and the
		// next line throws.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dordevio");
		// The class is only known at run time, so it is loaded by name and narrowed with
		// asSubclass; setup() drives it through create, start and resume.
		Activity loading = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();
		// Runs main-looper work due within 3 seconds of simulated time, so anything the launcher
		// posts with a delay up to that long has run before the checks.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		Intent next = Shadows.shadowOf(loading).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(loading.isFinishing());

		// visible() attaches the window so the decor view is laid out with a real size;
		// createBitmap throws on a zero width or height.
		Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().visible().get();
		View root = home.getWindow().getDecorView();
		StringBuilder texts = new StringBuilder();
		collectTexts(root, texts);
		System.out.println("Home screen shows:" + texts);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Relative to the working directory; the target folder must already exist or
		// FileOutputStream throws.
		File png = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Window saved to " + png.getAbsolutePath());
	}

	/**
	 * Depth-first in child order: a view that is not VISIBLE hides its whole subtree and empty
	 * texts are skipped, so labels A and B append " [A] [B]".
	 */
	static void collectTexts(View view, StringBuilder texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append(" [").append(((TextView) view).getText()).append(']');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
