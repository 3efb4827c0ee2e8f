/*
 * Inserts the tapped trend's name into the content field in place of the current selection, then
 * switches the screen back from the suggestion list to the picker panel and bottom bar.
 */
package com.dordevio.activity;

import android.text.Selection;
import android.view.View;
import android.widget.AdapterView;

class TrendsItemClickListener implements AdapterView.OnItemClickListener {

	TrendsItemClickListener(NewWeiboActivity newweiboactivity) {
		activity = newweiboactivity;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		// If nothing is selected, start equals end and the name is simply inserted.
		int start = activity.contentEdit.getSelectionStart();
		int end = activity.contentEdit.getSelectionEnd();
		// Mode 1 appends a space and leaves the cursor where the selection ends after the replace.
		// Any other mode inserts the bare name and moves the cursor one position past that end.
		switch (activity.insertMode) {
		default:
			String name = activity.trends.get(i).getName();
			activity.contentEdit.getText().replace(start, end, name);
			int cursor = activity.contentEdit.getSelectionEnd() + 1;
			Selection.setSelection(activity.contentEdit.getEditableText(), cursor);
			break;

		case 1:
			String nameAndSpace = (new StringBuilder())
					.append(activity.trends.get(i).getName())
					.append(" ").toString();
			activity.contentEdit.getText().replace(start, end, nameAndSpace);
			int cursorAfterSpace = activity.contentEdit.getSelectionEnd();
			Selection.setSelection(activity.contentEdit.getEditableText(), cursorAfterSpace);
			break;
		}
		activity.suggestionList.setVisibility(View.GONE);
		activity.placeholderView.setVisibility(View.GONE);
		activity.pickerPanel.setVisibility(View.VISIBLE);
		activity.bottomBar.setVisibility(View.VISIBLE);
	}

	final NewWeiboActivity activity;
}
