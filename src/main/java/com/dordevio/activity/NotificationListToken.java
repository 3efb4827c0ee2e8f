/*
 * Gson TypeToken that captures List<Notification> as a full generic type, so a JSON array can be
 * parsed into that list.
 */
package com.dordevio.activity;

import com.google.gson.reflect.TypeToken;
import com.dordevio.type.Notification;

import java.util.List;

class NotificationListToken extends
		TypeToken<List<Notification>> {
	final HomeActivity activity;

	NotificationListToken(HomeActivity activity) {
		this.activity = activity;
	}
}
