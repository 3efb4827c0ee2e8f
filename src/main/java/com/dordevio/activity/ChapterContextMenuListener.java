/*
 * Builds the chapter list's context menu with a single entry, id R.id.DELETE_CHAPTER in group 0 at
 * order 0, whichever row was pressed.
 */
package com.dordevio.activity;

import android.view.ContextMenu;
import android.view.View;

import com.dordevio.R;

class ChapterContextMenuListener implements View.OnCreateContextMenuListener 
{
	final ChapterActivity activity;
	
	ChapterContextMenuListener(ChapterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View view,
			ContextMenu.ContextMenuInfo menuInfo)
	{
		menu.add(0, R.id.DELETE_CHAPTER, 0, R.string.delete_chapters);
	}
}
