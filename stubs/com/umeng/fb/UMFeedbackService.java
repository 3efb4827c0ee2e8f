// Stand-in for the Umeng feedback SDK: keeps the contact map and listener on the device.
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.util.FeedBackListener;

import java.util.Map;

public class UMFeedbackService {
	static Map<String, String> contactMap;
	static FeedBackListener listener;

	public static void setContactMap(Map<String, String> contacts) {
		contactMap = contacts;
	}

	public static void setFeedBackListener(FeedBackListener feedBackListener) {
		listener = feedBackListener;
	}

	public static void setGoBackButtonVisible() {
	}

	public static void enableNewReplyNotification(Context context, NotificationType type) {
	}
}
