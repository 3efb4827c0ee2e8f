/*
 * Handler that maps message codes to HomeActivity UI updates. The Weibo user message fills avatar,
 * name and description from activity.user, and each share or error code shows one toast. Every
 * message then goes on to Handler's default handling.
 */
package com.dordevio.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dordevio.R;

class ProfileHandler extends Handler {
	final HomeActivity activity;

	ProfileHandler(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String imgUrl;
		switch (msg.what) {
		case R.id.weibo_user:
			// A null user changes nothing, and each field is updated only when its value is
			// non-empty, so the earlier text stays otherwise.
			if (activity.user != null) {
				if (!TextUtils.isEmpty(activity.user.getProfile_image_url())) {
					imgUrl = activity.user.getProfile_image_url();
					activity.avatarView.setTag(imgUrl);
					activity.dataManager.loadImage(imgUrl, true, activity.avatarView);
				}
				if (!TextUtils.isEmpty(activity.user.getScreen_name())) {
					activity.nameView.setText(activity.user.getScreen_name());
				}
				if (!TextUtils.isEmpty(activity.user.getDescription())) {
					activity.descView.setText(activity.user.getDescription());
				}
			}
			break;
		case R.id.share_success:
			activity.showToast(R.string.reader_share_success);
			break;
		case R.id.share_failure:
			activity.showToast(R.string.reader_share_failed);
			break;
		case R.id.weibo_http_error:
			activity.showToast(R.string.weibo_http_error);
			break;
		case R.id.weibo_exception_error:
			activity.showToast(R.string.weibo_http_exception_error);
			break;
		}
		super.handleMessage(msg);
	}
}
