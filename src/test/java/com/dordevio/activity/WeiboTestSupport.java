/*
 * Helpers for the Weibo screen tests. signIn() keeps a token issued by the local store, and
 * settle() waits about 300 ms in 15 rounds, idling the main looper after each sleep.
 */
package com.dordevio.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.keep.AccessTokenKeeper;
import com.weibo.sdk.android.net.LocalWeiboStore;

import org.robolectric.RuntimeEnvironment;

/** Shared steps of the Weibo screen tests: a signed-in local account, and waiting for the API worker. */
final class WeiboTestSupport {
	/**
	 * The uid of the app's own account, which most tests sign in as.
	 */
	static final long APP_UID = 2785783392L;

	static void signIn(String uid) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		AccessTokenKeeper.keepAccessToken(app, new Oauth2AccessToken(LocalWeiboStore.login(uid), "2592000"), uid);
	}

	/** Lets the API worker answer and the main looper deliver its callbacks. */
	static void settle() throws InterruptedException {
		for (int i = 0; i < 15; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
