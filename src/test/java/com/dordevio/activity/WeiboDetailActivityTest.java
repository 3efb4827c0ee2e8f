/*
 * Exercises the status detail and comment list screens against the local Weibo store. Tests find a
 * real status id through the timeline or NewWeiboActivityTest.top() and open the screens with a
 * weiboId extra. After each step that calls the API worker, they wait with settle(). They cover
 * favouriting twice, paging comments 25 at a time up to 30, failures for an unknown id or a
 * rejected token, 24-hour times, and clearing a recycled comment row's avatar.
 */
package com.dordevio.activity;

import static com.dordevio.activity.WeiboTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dordevio.R;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.keep.AccessTokenKeeper;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WeiboDetailActivityTest {

	@Test
	public void detailShowsStatusCommentsAndFavouritesOnce() throws Exception {
		WeiboTestSupport.signIn(String.valueOf(WeiboTestSupport.APP_UID));
		WeiboListActivity list = Robolectric.buildActivity(WeiboListActivity.class).setup().get();
		settle();
		// Takes the newest timeline status, so the detail opens on an id the store holds.
		long id = list.weiboItems.get(0).getId();

		WeiboDetailActivity a = Robolectric.buildActivity(WeiboDetailActivity.class,
				new Intent().putExtra("weiboId", id)).setup().visible().get();
		settle();
		assertEquals("一起阅读 第25条微博 #好书推荐#", ((TextView) a.findViewById(R.id.content)).getText().toString());
		assertEquals("评论：30", ((TextView) a.findViewById(R.id.comment_counter)).getText().toString());
		assertEquals(21, a.commentContainer.getChildCount()); // 20 comments and the "more" footer

		// Favouriting twice: the store accepts the first request and refuses the repeat, and the
		// repeat must give the failure toast.
		a.findViewById(R.id.btn_favorite).performClick();
		settle();
		assertEquals("微博收藏成功", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.btn_favorite).performClick();
		settle();
		assertEquals("微博收藏失败", ShadowToast.getTextOfLatestToast());

		a.findViewById(R.id.view_more_comments_btn).performClick();
		// The button only starts the comment list; that intent is then used to build the comment
		// screen by hand.
		Intent more = shadowOf(a).getNextStartedActivity();
		assertEquals(WeiboCommentActivity.class.getName(), more.getComponent().getClassName());

		// the comment list pages through all 30 comments, 25 at a time
		WeiboCommentActivity comments = Robolectric.buildActivity(WeiboCommentActivity.class, more).setup().visible().get();
		settle();
		assertEquals(25, comments.comments.size());
		ListView commentList = (ListView) comments.findViewById(R.id.comment_list);
		// First visible row 20 plus 6 visible rows reaches the total of 26, so the listener sees
		// the end and asks for the next page, which brings the last 5 comments.
		new CommentScrollListener(comments).onScroll(commentList, 20, 6, 26);
		settle();
		assertEquals(30, comments.comments.size());
		assertEquals("加载完成", ShadowToast.getTextOfLatestToast());

		a.findViewById(R.id.user_info).performClick();
		Intent profile = shadowOf(a).getNextStartedActivity();
		assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
		UserInfoActivity user = Robolectric.buildActivity(UserInfoActivity.class, profile).setup().get();
		settle();
		// The profile reached from the author row counts the favourite made above.
		assertEquals("1", ((TextView) user.findViewById(R.id.favourites_count)).getText().toString());
	}

	@Test
	public void unknownStatusLeavesButtonsSayingSo() throws Exception {
		WeiboTestSupport.signIn(String.valueOf(WeiboTestSupport.APP_UID));
		WeiboDetailActivity a = Robolectric.buildActivity(WeiboDetailActivity.class,
				new Intent().putExtra("weiboId", 42L)).setup().get();
		settle();
		assertEquals(a.getString(R.string.weibo_http_error), ShadowToast.getTextOfLatestToast());
		// The progress dialog must be dismissed even when the load fails.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Without a loaded status, repost only reports the not-found message and starts no
		// activity.
		a.findViewById(R.id.btn_repost).performClick();
		assertEquals("你要访问的页面不存在或已被删除！", ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(a).getNextStartedActivity() == null);
	}

	@Test
	public void commentFailuresEndLoadingAndLaterPagesLoad() throws Exception {
		WeiboTestSupport.signIn(String.valueOf(WeiboTestSupport.APP_UID));
		WeiboCommentActivity none = Robolectric.buildActivity(WeiboCommentActivity.class,
				new Intent().putExtra("weiboId", 42L)).setup().get();
		settle();
		assertEquals(none.getString(R.string.weibo_http_error), ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		long id = NewWeiboActivityTest.top().getId();
		WeiboCommentActivity a = Robolectric.buildActivity(WeiboCommentActivity.class,
				new Intent().putExtra("weiboId", id)).setup().get();
		settle();
		ListView list = (ListView) a.findViewById(R.id.comment_list);
		Oauth2AccessToken token = AccessTokenKeeper.readAccessToken(a);
		// Swaps in a token the store rejects, so the next page request fails; the real token is
		// kept so it can be restored afterwards.
		AccessTokenKeeper.keepAccessToken(a, new Oauth2AccessToken("gone", "2592000"), "2785783392");
		new CommentScrollListener(a).onScroll(list, 20, 6, 26);
		settle();
		// A failed page must clear loading, which the retry below depends on.
		assertFalse(a.loading);
		AccessTokenKeeper.keepAccessToken(a, token, "2785783392");
		new CommentScrollListener(a).onScroll(list, 20, 6, 26);
		settle();
		// With the real token back, the same scroll loads the page: 25 plus 5 makes 30.
		assertEquals(30, a.comments.size());
	}

	@Test
	public void afternoonTimesShowOnTheTwentyFourHourClock() throws Exception {
		WeiboTestSupport.signIn(String.valueOf(WeiboTestSupport.APP_UID));
		// The local store keeps its data as JSON in this file in the app's files directory, and
		// the file is rewritten here before the screens read it.
		File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "weibo_store.json");
		JSONObject db = new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 14);
		c.set(Calendar.MINUTE, 30);
		// This is Weibo's created_at format with Locale.US, so day and month names are English;
		// the time is set to today at 14:30.
		String at = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US).format(c.getTime());
		// Every status and every comment gets the same afternoon time.
		for (String table : new String[] { "statuses", "comments" })
			for (Iterator<String> it = db.getJSONObject(table).keys(); it.hasNext();)
				db.getJSONObject(table).getJSONObject(it.next()).put("created_at", at);
		Files.write(f.toPath(), db.toString().getBytes(StandardCharsets.UTF_8));

		Intent intent = new Intent().putExtra("weiboId", NewWeiboActivityTest.top().getId());
		WeiboDetailActivity a = Robolectric.buildActivity(WeiboDetailActivity.class, intent).setup().get();
		settle();
		// 14:30 must not come out as 02:30 on a 12-hour clock.
		assertEquals("14:30", ((TextView) a.findViewById(R.id.time)).getText().toString());
		assertEquals("14:30", ((TextView) a.commentContainer.getChildAt(0).findViewById(R.id.comment_time)).getText().toString());

		// the comment list: its time, and a recycled row of a user without avatar shows no old avatar
		WeiboCommentActivity comments = Robolectric.buildActivity(WeiboCommentActivity.class, intent).setup().get();
		settle();
		ListView list = (ListView) comments.findViewById(R.id.comment_list);
		// Binds row 0 with no view to reuse, which gives a fresh row to recycle below.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("14:30", ((TextView) row.findViewById(R.id.comment_timestamp)).getText().toString());
		ImageView avatar = (ImageView) row.findViewById(R.id.comment_avatar);
		// Marks the avatar as if row 0's image had loaded, with a drawable and a URL tag that row
		// 1 must not keep.
		avatar.setImageDrawable(new ColorDrawable(Color.RED));
		avatar.setTag("http://a.cdn123.net/avatar.png");
		// Rebinds the same view to row 1, whose user has no avatar; the tag must be cleared and
		// the red drawable replaced.
		list.getAdapter().getView(1, row, list);
		assertEquals(null, avatar.getTag());
		assertFalse(avatar.getDrawable() instanceof ColorDrawable);
	}
}
