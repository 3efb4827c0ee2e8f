/*
 * Dialog without a title that uses the customprogressdialog layout and shows the given message in
 * its text view.
 */
package com.dordevio.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.dordevio.R;

/**
 * 加载框: a spinner with its message.
 */
public class CustomProgressDialog extends Dialog {
	public CustomProgressDialog(Context context, String message) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Must come after requestWindowFeature, which fails once content is set, and before the
		// findViewById below.
		setContentView(R.layout.customprogressdialog);
		((TextView) findViewById(R.id.id_tv_loadingmsg)).setText(message);
	}
}
