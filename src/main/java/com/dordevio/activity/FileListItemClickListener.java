/*
 * Fills the search box with the speech result at the tapped position and moves the cursor to its
 * end, then puts the file list's adapter and open listener back in place.
 */
package com.dordevio.activity;

import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.AdapterView;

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
		activity.searchInput.setText(activity.speechResults.get(position));
		Editable text = activity.searchInput.getText();
		// Selecting at text.length() with a single position places a collapsed cursor after the
		// last character.
		Selection.setSelection(text, text.length());
		// back to the file list, so the search that follows shows its hits
		activity.fileList.setAdapter(activity.adapter);
		activity.fileList.setOnItemClickListener(new FileListItemOpenListener(activity));
	}
}
