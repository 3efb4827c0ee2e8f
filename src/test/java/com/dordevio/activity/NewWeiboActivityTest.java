/*
 * Exercises posting to the timeline under Robolectric: text and photo posts, comments, replies,
 * reposts, mention suggestions, and refusal of empty or over-long posts. compose builds the editor
 * with the Intent extras that choose its mode and fills in the text, send clicks the send button
 * and calls WeiboTestSupport.settle, and top reads the newest timeline item from a fresh list
 * screen. Every test signs in as WeiboTestSupport.APP_UID first, because posting and reading go
 * through that account. Across the tests, type 1 is a comment (or a repost when the repost box is
 * ticked), type 2 is a repost, and type 3 is a reply that also needs the comment's cid.
 */
package com.dordevio.activity;

import static com.dordevio.activity.WeiboTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordevio.R;
import com.dordevio.type.Trends;
import com.dordevio.type.WeiboItem;
import com.dordevio.util.ImageLoaderTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class NewWeiboActivityTest {

	static NewWeiboActivity compose(Intent intent, String text) {
		NewWeiboActivity a = Robolectric.buildActivity(NewWeiboActivity.class, intent).setup().get();
		((EditText) a.findViewById(R.id.contentEditText)).setText(text);
		return a;
	}

	/**
	 * Returns the same activity so the caller can check isFinishing, which is true only when the
	 * post was accepted.
	 */
	static NewWeiboActivity send(NewWeiboActivity a) throws Exception {
		a.findViewById(R.id.sendbutton).performClick();
		settle();
		return a;
	}

	/**
	 * A new list screen is built each time, so it loads the current timeline, with the newest item
	 * at index 0.
	 */
	static WeiboItem top() throws Exception {
		WeiboListActivity list = Robolectric.buildActivity(WeiboListActivity.class).setup().get();
		settle();
		return list.weiboItems.get(0);
	}

	@Test
	public void textAndPhotoPostsTopTheTimelineAndCommentWithReplyShowInDetail() throws Exception {
		WeiboTestSupport.signIn(String.valueOf(WeiboTestSupport.APP_UID));
		NewWeiboActivity a = compose(new Intent(), "今天读完了一本好书");
		// The counter shows how many characters are left: 140 minus the 9 typed gives 131.
		assertEquals("131", ((TextView) a.findViewById(R.id.wordCountView)).getText().toString());
		assertTrue(send(a).isFinishing());
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		WeiboItem text = top();
		assertEquals("今天读完了一本好书", text.getText());

		// a photo from the camera app
		NewWeiboActivity p = compose(new Intent(), "");
		// Adding a photo opens a chooser, whose item 0 starts the camera.
		p.findViewById(R.id.addPhotoButton).performClick();
		AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		shadowOf(picker).clickOnItem(0);
		// The activity picked cameraFile when it started the camera. The test writes a 40×30 PNG
		// there, as the camera app would.
		p.cameraFile.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(p.cameraFile)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Delivers RESULT_OK with no data for the camera Intent, so the activity has to read the
		// image from cameraFile.
		shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivity(), Activity.RESULT_OK, null);
		// With no text typed, a photo post gets a default caption.
		assertEquals("分享图片", p.contentEdit.getText().toString());
		assertTrue(send(p).isFinishing());
		WeiboItem photo = top();
		assertEquals("分享图片", photo.getText());
		assertTrue(photo.getBmiddle_pic().startsWith("file://"));
		// its thumbnail in the timeline opens the preview
		WeiboListActivity list = Robolectric.buildActivity(WeiboListActivity.class).setup().visible().get();
		settle();
		ImageView thumbnail = list.refreshListView.getRefreshableView().getChildAt(0).findViewById(R.id.imageView_weiboThumbnailPic);
		ImageLoaderTest.awaitImage(thumbnail);
		assertTrue(thumbnail.getDrawable() instanceof BitmapDrawable);
		thumbnail.performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// comment on the text post (repost box unticked), then reply to that comment
		String id = text.getIdstr();
		// Comments on the text post with the repost box unticked, so no repost appears in the
		// timeline.
		assertTrue(send(compose(new Intent().putExtra("type", 1).putExtra("id", id), "写得真好")).isFinishing());
		// The detail screen is opened before the reply is sent, so its later refresh has to pick
		// up the new reply.
		WeiboDetailActivity detail = Robolectric.buildActivity(WeiboDetailActivity.class,
				new Intent().putExtra("weiboId", text.getId())).setup().get();
		settle();
		// The comment list supplies the id of the comment just made, which the reply sends as cid.
		WeiboCommentActivity comments = Robolectric.buildActivity(WeiboCommentActivity.class,
				new Intent().putExtra("weiboId", text.getId())).setup().get();
		settle();
		String cid = comments.comments.get(0).getIdstr();
		assertTrue(send(compose(new Intent().putExtra("type", 3).putExtra("id", id).putExtra("cid", cid), "谢谢")).isFinishing());

		detail.findViewById(R.id.btn_refresh).performClick();
		settle();
		// The three children are the reply, the comment, and a "more" footer.
		assertEquals(3, detail.commentContainer.getChildCount()); // reply, comment, "more" footer
		// The counter covers both the comment and the reply, giving 2.
		assertEquals("评论：2", ((TextView) detail.findViewById(R.id.comment_counter)).getText().toString());
	}

	@Test
	public void repostShowsWithItsOriginal() throws Exception {
		WeiboTestSupport.signIn(String.valueOf(WeiboTestSupport.APP_UID));
		WeiboItem original = top();
		NewWeiboActivity a = compose(new Intent().putExtra("type", 1).putExtra("id", original.getIdstr()), "推荐");
		((CheckBox) a.findViewById(R.id.repostCheckBox)).setChecked(true);
		assertTrue(send(a).isFinishing());
		WeiboItem repost = top();
		assertEquals("推荐", repost.getText());
		assertEquals(original.getId(), repost.getRetweeted_status().getId());
		// The original's repost count is 1 after this single repost.
		assertEquals(1, repost.getRetweeted_status().getReposts_count());

		// a repost of a status that is gone ends its progress
		NewWeiboActivity gone = send(compose(new Intent().putExtra("type", 2).putExtra("id", "42"), "推荐"));
		// Reposting an id that does not exist produces a server-error toast. The progress dialog
		// is closed and the editor stays open with its text.
		assertEquals("服务器出现错误，请稍后重试...", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(gone.isFinishing());
	}

	@Test
	public void suggestionTakesThePlaceOfTheMentionPlaceholder() throws Exception {
		WeiboTestSupport.signIn(String.valueOf(WeiboTestSupport.APP_UID));
		NewWeiboActivity a = compose(new Intent(), "");
		Trends trend = new Trends();
		trend.setName("书友会");
		// A trend added directly becomes the single suggestion, so tapping row 0 inserts "@" plus
		// its name and a trailing space.
		a.trends.add(trend);
		a.findViewById(R.id.mentionButton).performClick();
		a.suggestionList.performItemClick(null, 0, 0);
		assertEquals("@书友会 ", a.contentEdit.getText().toString());
	}

	@Test
	public void emptyOrOverlongPostIsRefused() throws Exception {
		WeiboTestSupport.signIn(String.valueOf(WeiboTestSupport.APP_UID));
		NewWeiboActivity a = send(compose(new Intent(), ""));
		assertFalse(a.isFinishing());
		assertEquals("微博内容不能为空！", ShadowToast.getTextOfLatestToast());
		StringBuilder longText = new StringBuilder();
		// 141 characters is one more than the 140 limit.
		for (int i = 0; i < 141; i++) longText.append('书');
		a.contentEdit.setText(longText);
		send(a);
		assertFalse(a.isFinishing());
		assertEquals("输入文字超过140字限制，请重新编辑！", ShadowToast.getTextOfLatestToast());
	}
}
