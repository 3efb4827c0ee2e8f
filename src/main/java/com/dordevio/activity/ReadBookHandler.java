/*
 * Updates the reading screen in response to messages from other reader code. It handles page
 * jumps, the ends of import and search, auto-scroll steps, Weibo profile display and share
 * results.
 */
package com.dordevio.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dordevio.R;
import com.dordevio.reader.ReaderSettings;

import java.io.IOException;

class ReadBookHandler extends Handler {

	ReadBookHandler(ReadBookActivity readbookactivity) {
		super();
		activity = readbookactivity;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		case R.id.seekbar:
			if (message.obj != null) {
				// Sets the position as a percentage of totalPages, with the fraction dropped. For
				// example, 250 pages and jumpPercent 40 give position 100. The float math
				// avoids integer division.
				ReaderSettings.pageStart = (int) (activity.totalPages * activity.jumpPercent / 100.0F);
				activity.reloadPage();
			}
			break;
		case R.id.imported:
		case R.id.searched:
			activity.reloadPage();
			// Reloading comes before hiding the loading indicator, so the new page is ready when
			// it disappears.
			activity.hideLoading();
			break;
		case R.id.not_found_before:
			activity.reloadPage();
			activity.showToast(R.string.reader_no_keyword_pre);
			activity.hideLoading();
			break;
		case R.id.failure:
			activity.reloadPage();
			activity.showToast(R.string.reader_no_keyword_next);
			activity.hideLoading();
			break;
		case R.id.message_auto_scroll:
			// Order matters: the current page goes to the front canvas before nextPage advances
			// the layout, and the next page goes to the back canvas. If nextPage throws, the back
			// canvas gets the same page again.
			activity.textLayout.drawPage(activity.frontCanvas, activity.pageHeight,
					activity.pageWidth, activity.chineseConversion, activity.searchKeyword);
			try {
				activity.textLayout.nextPage(activity.chineseConversion, activity.searchKeyword);
			}
			catch (IOException ioexception) {
				ioexception.printStackTrace();
			}
			activity.textLayout.drawPage(activity.backCanvas, activity.pageHeight,
					activity.pageWidth, activity.chineseConversion, activity.searchKeyword);
			activity.pageView.setBitmaps(activity.frontBitmap, activity.backBitmap);
			// Both the view's scroll offset and scrollCounter restart at 0 for the new page pair.
			activity.pageView.setScrollOffset(0);
			activity.scrollCounter = 0;
			break;
		case R.id.weibo_user:
			// Each profile field is applied only when non-empty, so a missing value leaves that
			// view's previous content.
			if (activity.user != null) {
				if (!TextUtils.isEmpty(activity.user.getProfile_image_url())) {
					String imageUrl = activity.user.getProfile_image_url();
					activity.avatarView.setTag(imageUrl);
					activity.dataManager.loadImage(imageUrl, true, activity.avatarView);
				}
				if (!TextUtils.isEmpty(activity.user.getScreen_name())) {
					activity.userNameView.setText(activity.user.getScreen_name());
				}
				if (!TextUtils.isEmpty(activity.user.getDescription())) {
					activity.userInfoView.setText(activity.user.getDescription());
				}
			}
			break;
		case R.id.share_success:
			// Share results come from UpdateStatusListener and UploadStatusListener; any error
			// text they put in obj is not shown.
			activity.showToast(R.string.reader_share_success);
			break;
		case R.id.share_failure:
			activity.showToast(R.string.reader_share_failed);
			break;
		default:
			break;
		}
	}

	final ReadBookActivity activity;
}
