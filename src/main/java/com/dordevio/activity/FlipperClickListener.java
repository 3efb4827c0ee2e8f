/*
 * Click handler for one flipper item on HomeActivity. The first set field wins, in a fixed order:
 * Weibo post, in-app url, outside url, text content, book id, market package, and last the
 * configured download url. Every branch except the Weibo and fallback ones logs a MobclickAgent
 * event before launching.
 */
package com.dordevio.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dordevio.R;
import com.dordevio.bookcity.BookDetail;
import com.umeng.analytics.MobclickAgent;
import com.weibo.sdk.android.keep.AccessTokenKeeper;
import com.weibo.sdk.android.sso.SsoHandler;

class FlipperClickListener implements View.OnClickListener {
	private final String outUrl;
	private final String title;
	private final String url;
	private final String content;
	private final int bookId;
	private final String packageName;
	private final long weiboId;
	final HomeActivity activity;

	FlipperClickListener(HomeActivity activity, long weiboId, String url,
			String outUrl, String content, String title, int bookId,
			String packageName) {
		this.activity = activity;
		this.weiboId = weiboId;
		this.url = url;
		this.outUrl = outUrl;
		this.content = content;
		this.title = title;
		this.bookId = bookId;
		this.packageName = packageName;
	}

	@Override
	public void onClick(View v) {
		// A zero weiboId means no post; any nonzero id takes priority over every other field.
		if (weiboId != 0) {
			activity.accessToken = AccessTokenKeeper.readAccessToken(activity);
			// A missing or invalid token starts SSO login through WeiboAuthCallback and returns,
			// so this tap does not open the post.
			if (!(activity.accessToken != null && activity.accessToken
					.isSessionValid())) {
				activity.showToast(R.string.weibo_need_oauth);
				activity.ssoHandler = new SsoHandler(activity,
						activity.authInfo);
				activity.ssoHandler.authorize(new WeiboAuthCallback(activity));
				return;
			}
			Intent intent = new Intent(activity,
					WeiboDetailActivity.class);
			intent.putExtra("weiboId", weiboId);
			activity.startActivity(intent);
		} else if (!TextUtils.isEmpty(url)) {
			MobclickAgent.onEvent(activity, "flipperUrl");
			Intent intent = new Intent(activity, OnlineActivity.class);
			intent.putExtra("url", url);
			activity.startActivity(intent);
		} else if (!TextUtils.isEmpty(outUrl)) {
			MobclickAgent.onEvent(activity, "flipperOutUrl");
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			// outUrl goes to ACTION_VIEW, leaving the choice of app to the system.
			Uri uri = Uri.parse(outUrl);
			intent.setData(uri);
			activity.startActivity(intent);
		} else if (!TextUtils.isEmpty(content)) {
			MobclickAgent.onEvent(activity, "flipperContent");
			// content shows in a dialog titled with title; the confirm button only closes it.
			new AlertDialog.Builder(activity).setTitle(title)
					.setIcon(R.drawable.icon).setMessage(content)
					.setPositiveButton(R.string.confirm_button, null).show();
		} else if (bookId != 0) {
			MobclickAgent.onEvent(activity, "flipperId");
			Intent intent = new Intent(activity, BookDetail.class);
			Bundle b = new Bundle();
			b.putInt("bookId", bookId);
			intent.putExtras(b);
			activity.startActivity(intent);
		} else if (!TextUtils.isEmpty(packageName)) {
			MobclickAgent.onEvent(activity, "flipperPackage");
			// Start failures, such as having no app for the market URI, are caught and reported
			// with a toast.
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://details?id=" + packageName));
				activity.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
				activity.showToast(R.string.no_google_market);
			}
		} else {
			activity.showToast(R.string.go_to_browser);
			// The fallback url comes from Umeng online config under "appDownloadUrl"; when it is
			// empty only the toast shows.
			String jumpUrl = MobclickAgent.getConfigParams(activity,
					"appDownloadUrl");
			if (!TextUtils.isEmpty(jumpUrl)) {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri uri = Uri.parse(jumpUrl);
				intent.setData(uri);
				activity.startActivity(intent);
			}
		}
	}
}
