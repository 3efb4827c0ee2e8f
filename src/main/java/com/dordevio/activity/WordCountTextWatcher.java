/*
 * On each text change, counts the whole EditText content with NewWeiboActivity.countWeiboChars and
 * shows how many of 140 remain. At the limit it switches the count's color and the OK button's
 * enabled state. The before and after callbacks are empty.
 */
package com.dordevio.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dordevio.R;

class WordCountTextWatcher implements TextWatcher {

	final ReadBookActivity activity;

	private final EditText editText;

	private final TextView countView;

	private final Button okButton;

	WordCountTextWatcher(ReadBookActivity activity, EditText editText,
			TextView countView, Button okButton) {
		this.activity = activity;
		this.editText = editText;
		this.countView = countView;
		this.okButton = okButton;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Both branches subtract the count from 140, so the value is negative when the text is
		// over the limit.
		int RemainNum = 0;
		// The count reads editText rather than the s argument, so it always covers the whole
		// current text.
		int lengthChinese = NewWeiboActivity.countWeiboChars(editText
				.getText().toString());
		// The limit is 140 as counted by countWeiboChars. Example: 150 shows -10 in red with OK
		// disabled; 140 shows 0 and keeps OK enabled.
		if (lengthChinese <= 140) {
			RemainNum = 140 - lengthChinese;
			countView.setTextColor(activity.getResources()
					.getColor(R.color.black));
			// The enabled state is changed only when it differs from the wanted one, in either
			// direction.
			if (!okButton.isEnabled()) {
				okButton.setEnabled(true);
			}
		} else {
			RemainNum = 140 - lengthChinese;
			countView.setTextColor(Color.RED);
			if (okButton.isEnabled()) {
				okButton.setEnabled(false);
			}
		}
		countView.setText(String.valueOf(RemainNum));
	}
}
