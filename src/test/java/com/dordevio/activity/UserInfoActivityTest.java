/*
 * Drives the Weibo profile screen for account 1234567890 against the local Weibo store. Following
 * and unfollowing change the button, the toast and the followers count, and a token the store
 * rejects ends the session. Each step reopens the screen, so the shown state comes from the store
 * and not from the previous activity.
 */
package com.dordevio.activity;

import static com.dordevio.activity.WeiboTestSupport.settle;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dordevio.R;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.keep.AccessTokenKeeper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

	/**
	 * Opens the profile with the weiboID extra, then waits for the API worker's answers to reach
	 * the views.
	 */
	static UserInfoActivity open() throws Exception {
		UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class,
				new Intent().putExtra("weiboID", "1234567890")).setup().get();
		settle();
		return a;
	}

	static String text(UserInfoActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void followAndUnfollowToggleAndStay() throws Exception {
		WeiboTestSupport.signIn(String.valueOf(WeiboTestSupport.APP_UID));
		UserInfoActivity a = open();
		assertEquals("阅读小编", text(a, R.id.name));
		assertEquals("关注", a.followButton.getText().toString());
		a.followButton.performClick();
		settle();
		assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
		assertEquals("取消关注", a.followButton.getText().toString());

		// Reopening shows the follow kept by the store, with its followers count raised to 1.
		UserInfoActivity again = open();
		assertEquals("取消关注", again.followButton.getText().toString());
		assertEquals("1", text(again, R.id.followers_count));
		again.followButton.performClick();
		settle();
		assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
		assertEquals("0", text(open(), R.id.followers_count));
	}

	@Test
	public void rejectedTokenSignsOut() throws Exception {
		WeiboTestSupport.signIn(String.valueOf(WeiboTestSupport.APP_UID));
		Context app = RuntimeEnvironment.getApplication();
		// Overwrites the stored token with one the local store never issued.
		AccessTokenKeeper.keepAccessToken(app, new Oauth2AccessToken("forged", "3600"), "1");
		UserInfoActivity a = open();
		assertEquals(true, a.isFinishing());
		// A rejected call must both close the screen and clear the kept session.
		assertEquals(false, AccessTokenKeeper.readAccessToken(app).isSessionValid());
	}
}
