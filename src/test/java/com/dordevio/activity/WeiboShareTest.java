/*
 * Follows the two ways the app shares to Weibo: the Home header button, and a tap past the last
 * page of a downloaded book. Both go through confirmAndSignIn(), which accepts the prompt and
 * picks a local account. A share popup then sends a post, which must appear on top of the
 * timeline. The book path also runs the book store server, the download manager and the reader.
 */
package com.dordevio.activity;

import static com.dordevio.activity.WeiboTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldanex.server.StoreServer;
import com.dordevio.R;
import com.dordevio.bookcity.BookDownloadActivity;
import com.dordevio.reader.ReaderSettings;
import com.dordevio.type.WeiboItem;
import com.dordevio.util.ImageCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Signing in to Weibo and sharing, from Home and from a book's last page. */
@RunWith(RobolectricTestRunner.class)
public class WeiboShareTest {

	/** Answers the dialog on screen with OK, then picks the first local account in the sign-in picker. */
	static void confirmAndSignIn() throws Exception {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The picker dialog shows up only after the main looper runs the work that follows the OK
		// click.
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
		// The counter shows the characters left: 134 plus the 6 typed makes 140.
		assertEquals("134", ((TextView) share.findViewById(R.id.share_count)).getText().toString());
		share.findViewById(R.id.share_send).performClick();
		settle();
		assertEquals(home.getString(R.string.reader_share_success), ShadowToast.getTextOfLatestToast());
		// NewWeiboActivityTest.top() reads the newest status, which must be the text just sent.
		assertEquals("在读一本好书", NewWeiboActivityTest.top().getText());

		// the sign-in followed the default account
		UserInfoActivity editor = Robolectric.buildActivity(UserInfoActivity.class,
				new Intent().putExtra("weiboID", "1234567890")).setup().get();
		settle();
		// The unfollow label means the account is already followed after sign-in.
		assertEquals("取消关注", editor.followButton.getText().toString());
	}

	@Test
	public void lastPageOfADownloadedBookSignsInAndSharesItsCover() throws Exception {
		StoreServer server = StoreServer.start();
		ImageCache.AppCleaner.release(); // covers in memory from other tests have no file in this test's storage
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// book 3 downloaded in Book city; the download manager shows its cover and opens it
		String books = Environment.getExternalStorageDirectory() + "/Readfun/books/";
		new File(books).mkdirs();
		BookDownloadActivity d = Robolectric.buildActivity(BookDownloadActivity.class, new Intent()
				.putExtra("downLoadUrl", "http://dl.caldanex.com/files/3.txt").putExtra("storagePath", books)
				.putExtra("coverUrl", "http://a.cdn123.net/img/b/3.jpg").putExtra("bookName", "书3").putExtra("ext", "txt"))
				.setup().get();
		ListView list = d.findViewById(R.id.download_list);
		View row = null;
		// Polls for up to 100 rounds of 100 ms, rebinding row 0 each time, until its open button
		// is shown and its cover bitmap has loaded.
		for (int i = 0; i < 100 && (row == null || row.findViewById(R.id.open).getVisibility() != View.VISIBLE
				|| !(((ImageView) row.findViewById(R.id.CoverLeft)).getDrawable() instanceof BitmapDrawable)); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			row = list.getAdapter() == null || list.getAdapter().isEmpty() ? null : list.getAdapter().getView(0, null, list);
		}
		// The server is only needed for the download and the cover.
		server.stop();
		row.findViewById(R.id.open).performClick();
		Intent open = shadowOf(d).getNextStartedActivity();
		// Starts the reader one byte before the end of the file, so the opening page is the last
		// one.
		ReaderSettings.pageStart = (int) new File(books + "书3.txt").length() - 1;
		ReadBookActivity a = Robolectric.buildActivity(ReadBookActivity.class, open).setup().get();
		settle();
		long t = SystemClock.uptimeMillis();
		// A tap near the lower right corner of the page, 90% across and 90% down, turns forward
		// past the end and brings up the share prompt.
		a.pageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a.pageWidth * 0.9f, a.pageHeight * 0.9f, 0));
		a.pageView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, a.pageWidth * 0.9f, a.pageHeight * 0.9f, 0));
		confirmAndSignIn();
		assertTrue(a.sharePopup.isShowing());
		assertEquals("一起阅读", a.userNameView.getText().toString());
		a.sharePopup.getContentView().findViewById(R.id.share_send).performClick();
		settle();
		assertEquals(a.getString(R.string.reader_share_success), ShadowToast.getTextOfLatestToast());
		WeiboItem post = NewWeiboActivityTest.top();
		// The default share text is the book's file name in title marks, and its picture is the
		// local cover file.
		assertEquals("《书3.txt》", post.getText());
		assertTrue(post.getBmiddle_pic().startsWith("file://"));
	}
}
