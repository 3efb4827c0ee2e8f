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

/**
 * Opens the target of a tapped navigation entry.
 */
class NavigationItemClickListener implements AdapterView.OnItemClickListener {

	NavigationItemClickListener(NavigationActivity navigationactivity) {
		activity = navigationactivity;
	}

	/**
	 * Only one target is used, picked in this order: w, o, u, b, p. An entry that sets several
	 * fields follows the first one that is non-zero or non-empty.
	 */
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		// Position i indexes navItems directly, so the list must stay in step with the
		// adapter's data. A null entry is ignored.
		Navigation navigation = (Navigation) activity.navItems.get(i);
		if (navigation != null) {
			String s = navigation.getO();
			String s1 = navigation.getU();
			int j = navigation.getB();
			String s2 = navigation.getP();
			boolean flag = navigation.isR();
			long l1 = navigation.getW();
			// A non-zero w opens WeiboListActivity with w as "uid", even if a URL is also set.
			if (l1 != 0L) {
				Intent intent3 = new Intent(activity, WeiboListActivity.class);
				intent3.putExtra("uid", l1);
				activity.startActivity(intent3);
			} else if (!TextUtils.isEmpty(s)) {
				activity.showToast(R.string.app_to_system_browser);
				// o is handed to any app that can view it, not to an activity of this app.
				Intent intent2 = new Intent();
				intent2.setAction("android.intent.action.VIEW");
				Uri uri1 = Uri.parse(s);
				intent2.setData(uri1);
				activity.startActivity(intent2);
			} else if (!TextUtils.isEmpty(s1)) {
				// isR travels as "isShowAd", so the same flag that shows the list badge also
				// controls ads in OnlineActivity.
				Intent intent1 = new Intent(activity, OnlineActivity.class);
				intent1.putExtra("url", s1);
				intent1.putExtra("isShowAd", flag);
				activity.startActivity(intent1);
			} else if (j != 0) {
				MobclickAgent.onEvent(activity, "flipperId");
				Intent intent = new Intent(activity, BookDetail.class);
				Bundle bundle = new Bundle();
				// b must be non-zero to get here, so BookDetail never receives bookId 0.
				bundle.putInt("bookId", j);
				intent.putExtras(bundle);
				activity.startActivity(intent);
			} else if (!TextUtils.isEmpty(s2)) {
				MobclickAgent.onEvent(activity, "flipperPackage");
				// startActivity throws when no installed app handles the market scheme. The catch
				// shows a toast instead of crashing.
				try {
					Intent intent4 = new Intent("android.intent.action.VIEW");
					StringBuilder stringbuilder = new StringBuilder().append(
							"market://details?id=").append(s2);
					Uri uri2 = Uri.parse(stringbuilder.toString());
					intent4.setData(uri2);
					activity.startActivity(intent4);
				} catch (Exception exception) {
					exception.printStackTrace();
					activity.showToast(R.string.more_need_android_market);
				}
			} else {
				// Reached only when w and b are zero and o, u and p are empty.
				activity.showToast(R.string.app_not_latest_version);
				String appDownloadUrl = MobclickAgent.getConfigParams(activity, "appDownloadUrl");
				Intent intent5 = new Intent();
				intent5.setAction("android.intent.action.VIEW");
				Uri uri = Uri.parse(appDownloadUrl);
				intent5.setData(uri);
				activity.startActivity(intent5);
			}
		}
	}

	final NavigationActivity activity;
}
