/*
 * Dispatches a menu tap by position. Positions 0 to 2 open the theme, font size and line spacing
 * popups centered over pageView. Positions 3 to 6 open settings, the feedback screen, a share
 * chooser and an about dialog. Every tap first posts a DismissMoreMenuRunnable to the activity
 * handler, so that runnable runs after this method returns. Positions above 6 do nothing beyond
 * that post.
 */
package com.dordevio.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.dordevio.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.UMFeedbackService;

class MenuItemClickListener implements AdapterView.OnItemClickListener {

	final ReadBookActivity activity;

	MenuItemClickListener(ReadBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.handler.post(new DismissMoreMenuRunnable(this));
		switch (position) {
		case 0:
			// Each popup case calls its activity method first and only then reads the popup field,
			// so that call must leave the field non-null.
			activity.showThemePopup();
			activity.themePopup.setAnimationStyle(R.style.PopupMenuAnimation);
			activity.themePopup.showAtLocation(activity.pageView,
					Gravity.CENTER, 0, 0);
			break;

		case 1:
			activity.showFontSizePopup();
			activity.fontSizePopup.setAnimationStyle(R.style.PopupMenuAnimation);
			activity.fontSizePopup.showAtLocation(activity.pageView,
					Gravity.CENTER, 0, 0);
			break;

		case 2:
			activity.showLineSpacingPopup();
			activity.lineSpacingPopup
					.setAnimationStyle(R.style.PopupMenuAnimation);
			activity.lineSpacingPopup.showAtLocation(activity.pageView,
					Gravity.CENTER, 0, 0);
			break;

		case 3:
			Intent settingsIntent = new Intent(activity, SettingsActivity.class);
			activity.startActivity(settingsIntent);
			break;

		case 4:
			UMFeedbackService.openUmengFeedbackSDK(activity);
			UMFeedbackService.setGoBackButtonVisible();
			break;

		case 5:
			StringBuilder builder = new StringBuilder();
			// The link comes from the online config parameter "appDownloadUrl". A null or empty
			// value falls back to the fixed address below.
			String downloadUrl = MobclickAgent.getConfigParams(activity,
					"appDownloadUrl");
			if (TextUtils.isEmpty(downloadUrl)) {
				downloadUrl = "http://www.eoemarket.com/show/index/?appId=YOUR_APP_ID";
			}
			// The share text embeds activity.bookName and downloadUrl. It is sent as plain text,
			// with the app name as subject.
			builder.append("@书香伙伴").append("  ").append("我正在使用").append("#书香伙伴#")
					.append("阅读《").append(activity.bookName).append("》")
					.append("，你也来").append(downloadUrl).append("下载Android版书香伙伴吧！");

			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
			intent.putExtra(Intent.EXTRA_TEXT, builder.toString());
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(Intent.createChooser(intent,
					activity.getTitle()));
			break;

		case 6:
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
					activity);
			dialogBuilder.setIcon(R.drawable.about_information_icon);
			dialogBuilder.setTitle(R.string.menu_item_about);
			dialogBuilder.setMessage(R.string.dialog_about_message);
			dialogBuilder
					.setPositiveButton(R.string.ok, new EmptyDialogClickListener(this));
			dialogBuilder.show();
			break;

		default:
			break;
		}
	}
}
