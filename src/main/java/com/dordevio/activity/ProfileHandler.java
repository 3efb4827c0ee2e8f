package com.dordevio.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dordevio.R;

/**
 * Fills the home screen's profile views and turns weibo error codes into messages. Other codes are
 * only passed to the base handler.
 */
class ProfileHandler extends Handler {
	final HomeActivity activity;

	ProfileHandler(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String imgUrl;
		switch (msg.what) {
		case R.id.profile_got:
			if (activity.profile != null) {
				if (!TextUtils.isEmpty(activity.profile.getProfile_image_url())) {
					imgUrl = activity.profile.getProfile_image_url();
					// The view is tagged with the URL it was asked to load before the load starts.
					activity.avatarView.setTag(imgUrl);
					activity.imageLoader.loadImage(imgUrl, true, activity.avatarView);
				}
				// An empty field leaves the view's current text in place.
				if (!TextUtils.isEmpty(activity.profile.getScreen_name())) {
					activity.nameView.setText(activity.profile.getScreen_name());
				}
				if (!TextUtils.isEmpty(activity.profile.getDescription())) {
					activity.descView.setText(activity.profile.getDescription());
				}
			}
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
