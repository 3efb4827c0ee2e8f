/*
 * Keeps the post screen's character counter and send button in step with the content field, and
 * hides the suggestion list whenever the text changes.
 */
package com.dordevio.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dordevio.R;

class WeiboTextWatcher implements TextWatcher {

	WeiboTextWatcher(NewWeiboActivity newweiboactivity) {
		activity = newweiboactivity;
	}

	public void afterTextChanged(Editable editable) {
		activity.suggestionList.setVisibility(View.GONE);
		activity.placeholderView.setVisibility(View.GONE);
		activity.pickerPanel.setVisibility(View.VISIBLE);
		activity.bottomBar.setVisibility(View.VISIBLE);
	}

	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {

	}

	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
		String text = activity.contentEdit.getText().toString();
		int count = NewWeiboActivity.countWeiboChars(text);
		// characters left of the 140 limit
		int remaining = 140 - count;
		if (count > 140) {
			activity.wordCountView.setTextColor(Color.RED);
			// The isEnabled checks call setEnabled only when the state actually changes.
			if (activity.sendButton.isEnabled()) {
				activity.sendButton.setEnabled(false);
			}
		} else {
			activity.wordCountView.setTextColor(activity.getResources().getColor(R.color.text_num_gray));
			if (!activity.sendButton.isEnabled()) {
				activity.sendButton.setEnabled(true);
			}
		}
		activity.wordCountView.setText(String.valueOf(remaining));
	}

	final NewWeiboActivity activity;
}
