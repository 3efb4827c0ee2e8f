// Stand-in for the Umeng feedback SDK: keeps the contact map and listener on the device.
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

import com.umeng.fb.util.FeedBackListener;

import java.util.Map;

public class UMFeedbackService {
	public static Map<String, String> contactMap;
	public static FeedBackListener listener;

	/** Opens the stand-in feedback screen. */
	public static void openUmengFeedbackSDK(Context context) {
		context.startActivity(new Intent(context, com.umeng.fb.ui.SendFeedback.class));
	}

	public static void setContactMap(Map<String, String> contacts) {
		contactMap = contacts;
	}

	public static void setFeedBackListener(FeedBackListener feedBackListener) {
		listener = feedBackListener;
	}

	public static void setGoBackButtonVisible() {
	}

	/**
	 * Empty here; the Umeng SDK would check for developer replies and notify the user.
	 */
	public static void enableNewReplyNotification(Context context, NotificationType type) {
	}
}
