/*
 * Static helpers used across the client: JSON parsing that turns JSONException into the unchecked
 * CaldanexException, placeholder device ids, file modification times, one shared progress dialog
 * and a plain alert dialog.
 */
package com.caldanex.open.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.caldanex.open.model.CaldanexException;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers of the Caldanex client: JSON parsing, device ids, cache file times and dialogs.
 */
public class Util {

	/**
	 * Only the dialog from the latest showProgress is held; a second call before closeProgress
	 * replaces the reference, and closeProgress then dismisses only the newer one.
	 */
	private static ProgressDialog progress;

	public static JSONObject stringToJSONObject(String s) {
		try {
			return new JSONObject(s);
		} catch (JSONException e) {
			// Rethrown unchecked, so callers need no try block, but a malformed string still ends
			// the call with a CaldanexException; stringToJSONArray does the same.
			throw new CaldanexException(e);
		}
	}

	public static JSONArray stringToJSONArray(String s) {
		try {
			return new JSONArray(s);
		} catch (JSONException e) {
			throw new CaldanexException(e);
		}
	}

	// The device ids are not read: the client sends them empty.
	public static String getIMSI(Context context) {
		return "";
	}

	public static String getPhoneNumber(Context context) {
		return "";
	}

	public static String getMacAddress(Context context) {
		return "";
	}

	public static long getFileTime(String dir, String name) {
		// lastModified gives 0 when the file is missing, so a missing file and one dated at the
		// epoch both read as 0.
		return new File(dir, name).lastModified();
	}

	public static void updateFileTime(String dir, String name) {
		// Stamps the file with the current time; a missing file is not created.
		new File(dir, name).setLastModified(System.currentTimeMillis());
	}

	public static void showProgress(Context context, String title, String message,
			boolean indeterminate, boolean cancelable) {
		progress = ProgressDialog.show(context, title, message, indeterminate, cancelable);
	}

	public static void closeProgress() {
		if (progress != null) {
			progress.dismiss();
			// Cleared so a repeated closeProgress does nothing.
			progress = null;
		}
	}

	public static void showDialog(Activity activity, String title, String message, int icon,
			String ok) {
		// A null listener on the positive button leaves it only closing the dialog.
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(ok, null).show();
	}
}
