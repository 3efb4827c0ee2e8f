package com.dordevio.activity;

import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.AdapterView;

/**
 * Fills inputView with the tapped suggestion and puts the cursor at the end of the text.
 */
class FileListItemClickListener implements AdapterView.OnItemClickListener
{	
	final FileListActivity activity;
	
	FileListItemClickListener(FileListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		activity.inputView.setText(activity.suggestions.get(position));
		Editable text = activity.inputView.getText();
		Selection.setSelection(text, text.length());
	}
}
