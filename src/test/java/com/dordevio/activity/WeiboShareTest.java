package com.dordevio.activity;

import static com.dordevio.activity.WeiboTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dordevio.R;
import com.dordevio.reader.ReaderSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Signing in to Weibo and sharing, from Home and from a book's last page. */
@RunWith(RobolectricTestRunner.class)
public class WeiboShareTest {

	/** Answers the dialog on screen with OK, then picks the first local account in the sign-in picker. */
	static void confirmAndSignIn() throws Exception {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
		settle();
	}

	@Test
	public void homeSignsInFollowsAndSharesToTheTimeline() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
		home.findViewById(R.id.ButtonHeaderRight).performClick();
		confirmAndSignIn();
		assertTrue(home.loginPopup.isShowing());
		assertEquals("一起阅读", home.nameView.getText().toString());
		View share = home.loginPopup.getContentView();
		EditText text = (EditText) share.findViewById(R.id.share_text);
		share.findViewById(R.id.share_send).performClick();
		assertEquals(home.getString(R.string.reader_weibo_not_null), ShadowToast.getTextOfLatestToast());
		text.setText("在读一本好书");
		assertEquals("134", ((TextView) share.findViewById(R.id.share_count)).getText().toString());
		share.findViewById(R.id.share_send).performClick();
		settle();
		assertEquals(home.getString(R.string.reader_share_success), ShadowToast.getTextOfLatestToast());
		assertEquals("在读一本好书", NewWeiboActivityTest.top().getText());

		// the sign-in followed the default account
		UserInfoActivity editor = Robolectric.buildActivity(UserInfoActivity.class,
				new Intent().putExtra("weiboID", "1234567890")).setup().get();
		settle();
		assertEquals("取消关注", editor.followButton.getText().toString());
	}

	@Test
	public void lastPageOfABookSignsInAndShares() throws Exception {
		File book = File.createTempFile("book", ".txt");
		try (FileOutputStream out = new FileOutputStream(book)) {
			out.write("只有一页的书\r\n".getBytes("GBK"));
		}
		ReaderSettings.encoding = "GBK";
		ReaderSettings.pageStart = 0;
		ReadBookActivity a = Robolectric.buildActivity(ReadBookActivity.class,
				new Intent().putExtra("fileName", book.getPath())).setup().get();
		settle();
		long t = SystemClock.uptimeMillis();
		a.pageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a.widthDp * 0.9f, a.heightDp * 0.9f, 0));
		a.pageView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, a.widthDp * 0.9f, a.heightDp * 0.9f, 0));
		confirmAndSignIn();
		assertTrue(a.sharePopup.isShowing());
		assertEquals("一起阅读", a.userNameView.getText().toString());
		a.sharePopup.getContentView().findViewById(R.id.share_send).performClick();
		settle();
		assertEquals(a.getString(R.string.reader_share_success), ShadowToast.getTextOfLatestToast());
		assertEquals("《" + book.getName() + "》", NewWeiboActivityTest.top().getText());
	}
}
