package com.dordevio.activity;

import android.text.Selection;
import android.view.View;
import android.widget.AdapterView;

import com.dordevio.type.Trends;

/**
 * Inserts the tapped trend name at the cursor, replacing any selected text.
 */
class TrendsItemClickListener implements AdapterView.OnItemClickListener {

	TrendsItemClickListener(NewWeiboActivity newweiboactivity) {
		activity = newweiboactivity;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		// If nothing is selected, j equals k and the name is simply inserted.
		int j = activity.contentEdit.getSelectionStart();
		int k = activity.contentEdit.getSelectionEnd();
		switch (activity.insertMode) {
		default:
			String s = ((Trends) activity.trends.get(i)).getName();
			activity.contentEdit.getText().replace(j, k, s);
			// Other modes step the cursor one character past the end of the inserted name.
			int i1 = activity.contentEdit.getSelectionEnd() + 1;
			Selection.setSelection(activity.contentEdit.getEditableText(), i1);
			break;

		case 1:
			// Mode 1 appends a space and leaves the cursor right after it.
			String s1 = (new StringBuilder())
					.append(((Trends) activity.trends.get(i)).getName())
					.append(" ").toString();
			activity.contentEdit.getText().replace(j, k, s1);
			int l1 = activity.contentEdit.getSelectionEnd();
			Selection.setSelection(activity.contentEdit.getEditableText(), l1);
			break;
		}
		// Closes the suggestion list and restores the picker panel and bottom bar, the same as
		// afterTextChanged does.
		activity.suggestionList.setVisibility(View.GONE);
		activity.placeholderView.setVisibility(View.GONE);
		activity.pickerPanel.setVisibility(View.VISIBLE);
		activity.bottomBar.setVisibility(View.VISIBLE);
	}

	final NewWeiboActivity activity;
}
