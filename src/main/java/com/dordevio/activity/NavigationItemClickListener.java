/*
 * Opens the target of a tapped navigation entry. The entry's fields are checked in a fixed order
 * and the first one that is set decides the action: Weibo user list, system browser, in-app page,
 * book detail, market page, or a fallback download link. Two of these paths also record a
 * MobclickAgent event.
 */
package com.dordevio.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dordevio.R;
import com.dordevio.bookcity.BookDetail;
import com.dordevio.type.Navigation;
import com.umeng.analytics.MobclickAgent;

class NavigationItemClickListener implements AdapterView.OnItemClickListener {

	NavigationItemClickListener(NavigationActivity navigationactivity) {
		activity = navigationactivity;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		// Position i indexes navItems directly, so the list must stay in step with the
		// adapter's data. A null entry is ignored.
		Navigation navigation = activity.navItems.get(i);
		if (navigation != null) {
			String outUrl = navigation.getO();
			String url = navigation.getU();
			int bookId = navigation.getB();
			String packageName = navigation.getP();
			boolean showAd = navigation.isR();
			long uid = navigation.getW();
			// Order matters: for example, an entry with both a nonzero uid and an outUrl opens the
			// Weibo list and ignores the URL.
			if (uid != 0L) {
				Intent intent = new Intent(activity, WeiboListActivity.class);
				intent.putExtra("uid", uid);
				activity.startActivity(intent);
			} else if (!TextUtils.isEmpty(outUrl)) {
				activity.showToast(R.string.app_to_system_browser);
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri uri = Uri.parse(outUrl);
				intent.setData(uri);
				activity.startActivity(intent);
			} else if (!TextUtils.isEmpty(url)) {
				Intent intent = new Intent(activity, OnlineActivity.class);
				intent.putExtra("url", url);
				// isR is passed on as isShowAd; the list adapter reads the same flag to show the
				// badge.
				intent.putExtra("isShowAd", showAd);
				activity.startActivity(intent);
			} else if (bookId != 0) {
				MobclickAgent.onEvent(activity, "flipperId");
				Intent intent = new Intent(activity, BookDetail.class);
				Bundle bundle = new Bundle();
				bundle.putInt("bookId", bookId);
				intent.putExtras(bundle);
				activity.startActivity(intent);
			} else if (!TextUtils.isEmpty(packageName)) {
				MobclickAgent.onEvent(activity, "flipperPackage");
				// If no app can handle the market link, startActivity throws. This is caught and a
				// toast asks for the market app instead.
				try {
					Intent intent = new Intent("android.intent.action.VIEW");
					StringBuilder stringbuilder = new StringBuilder().append(
							"market://details?id=").append(packageName);
					Uri uri = Uri.parse(stringbuilder.toString());
					intent.setData(uri);
					activity.startActivity(intent);
				} catch (Exception exception) {
					exception.printStackTrace();
					activity.showToast(R.string.more_need_android_market);
				}
			} else {
				// No field is set. The user sees a version toast and is sent to appDownloadUrl,
				// read from MobclickAgent online config parameters.
				activity.showToast(R.string.app_not_latest_version);
				String appDownloadUrl = MobclickAgent.getConfigParams(activity, "appDownloadUrl");
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri uri = Uri.parse(appDownloadUrl);
				intent.setData(uri);
				activity.startActivity(intent);
			}
		}
	}

	final NavigationActivity activity;
}
