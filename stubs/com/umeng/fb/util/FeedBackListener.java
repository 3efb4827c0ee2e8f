// Stand-in for the Umeng feedback SDK's listener interface.
package com.umeng.fb.util;

import android.app.Activity;

import java.util.Map;

public interface FeedBackListener {
	void onResetFB(Activity activity, Map<String, String> contactInfo, Map<String, String> remindContent);

	void onSubmitFB(Activity activity);
}
