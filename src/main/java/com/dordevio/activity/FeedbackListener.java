/*
 * Carries a QQ contact value through the feedback screen: onResetFB refills the et_fb_reply_qq
 * field from saved contact info, and onSubmitFB reads that field and hands it to
 * UMFeedbackService.setContactMap.
 */
package com.dordevio.activity;

import android.app.Activity;
import android.widget.EditText;

import com.dordevio.R;
import com.umeng.fb.UMFeedbackService;
import com.umeng.fb.util.FeedBackListener;

import java.util.HashMap;
import java.util.Map;

class FeedbackListener implements FeedBackListener {
	final MainActivity activity;

	FeedbackListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResetFB(Activity activity, Map<String, String> contactInfo,
			Map<String, String> remindContent) {
		// The activity parameter shadows the field, so the view is looked up in the feedback
		// screen passed in, not in MainActivity.
		EditText mUserQQ = (EditText) activity
				.findViewById(R.id.et_fb_reply_qq);
		// With no contact info the field keeps its current text.
		if (contactInfo != null) {
			mUserQQ.setText(contactInfo.get("qq"));
		}
	}

	@Override
	public void onSubmitFB(Activity activity) {
		// A new map each time, holding only the qq entry.
		Map<String, String> mContacts = new HashMap<String, String>();
		EditText mUserQQ = (EditText) activity
				.findViewById(R.id.et_fb_reply_qq);
		mContacts.put("qq", mUserQQ.getText().toString());
		UMFeedbackService.setContactMap(mContacts);
	}
}
