/*
 * Walks the More screen under Robolectric: each row either starts the screen it leads to, shows a
 * dialog, or does its work in place. The tap helper returns the Intent a click started, and the
 * tests feed that Intent into buildActivity, so each screen is opened the same way the app opens
 * it. Cache clearing finishes off the main thread, so that test polls a flag while idling the
 * looper.
 */
package com.dordevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dordevio.R;
import com.umeng.fb.ui.SendFeedback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The More tab: each row does its job. */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

	/**
	 * Returns null when the click starts no activity, as the disclaimer row does, because it only
	 * shows a dialog.
	 */
	static Intent tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void rowsOpenTheirScreens() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// More is reached through the home footer button, so its Intent comes from HomeActivity.
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class, tap(home, R.id.FooterBtnMore)).setup().get();
		assertEquals(SettingsActivity.class.getName(), tap(more, R.id.MoreLayoutSetting).getComponent().getClassName());
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, tap(more, R.id.MoreLayoutHelp)).setup().get();
		assertEquals("使用帮助", ((TextView) help.findViewById(R.id.TextViewHeaderTitle)).getText().toString());
		assertEquals("market://details?id=com.dordevio", tap(more, R.id.MoreLayoutRate).getDataString());
		tap(more, R.id.MoreLayoutDisclaimer);
		assertEquals(more.getString(R.string.disclaimer), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		// My apps: two apps, a tap opens the first one's market page
		MyAppActivity apps = Robolectric.buildActivity(MyAppActivity.class, tap(more, R.id.MoreLayoutMyApp)).setup().get();
		ListView list = apps.findViewById(R.id.MyAppListView);
		// The app list has two entries, and tapping the first opens its market page.
		assertEquals(2, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		assertEquals("market://details?id=com.cat.anddic", shadowOf(apps).getNextStartedActivity().getDataString());
	}

	@Test
	public void clearCacheEmptiesTheImageFolder() throws Exception {
		// External storage has to report mounted, or the cover cache folder on it is not touched.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File dir = new File(Environment.getExternalStorageDirectory(), "Readfun/bookCover");
		dir.mkdirs();
		new File(dir, "cover.jpg").createNewFile();
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(R.id.MoreLayoutCacheClear).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// isClearing stays true while the background clear runs. The loop waits up to 100 × 20 ms
		// = 2 s, idling the looper so the completion message is delivered.
		for (int i = 0; i < 100 && more.isClearing; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertFalse(more.isClearing);
		assertEquals("缓存图片已清空", ShadowToast.getTextOfLatestToast());
		// The folder itself remains and only its contents are removed.
		assertEquals(0, dir.list().length);
	}

	@Test
	public void feedbackFillsInTheQqContactSentBefore() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		Intent open = tap(more, R.id.MoreLayoutFeedback);
		SendFeedback feedback = Robolectric.buildActivity(SendFeedback.class, open).setup().get();
		((EditText) feedback.findViewById(R.id.et_fb_reply_qq)).setText("10001");
		// Takes the form as the first child of the content view and clicks its third child by
		// position.
		ViewGroup form = (ViewGroup) ((ViewGroup) feedback.findViewById(android.R.id.content)).getChildAt(0);
		form.getChildAt(2).performClick();
		// A second instance built from the same Intent shows the contact typed earlier, so the
		// value outlives the first activity.
		SendFeedback reopened = Robolectric.buildActivity(SendFeedback.class, open).setup().get();
		assertEquals("10001", ((EditText) reopened.findViewById(R.id.et_fb_reply_qq)).getText().toString());
	}
}
