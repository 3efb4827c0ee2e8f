/*
 * Confirms chapter deletion by removing every stored chapter that shares the first listed
 * chapter's path, then emptying the shown list; with no chapters listed it only reports failure.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

import com.dordevio.R;

class ChapterDeleteConfirmListener implements DialogInterface.OnClickListener
{
	final ChapterActivity activity;
	
	ChapterDeleteConfirmListener(ChapterActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// An empty list has no path to delete by, so the failure toast is shown instead.
		if (activity.chapters.size() != 0)
		{
			activity.loader.deleteByPath(activity.chapters.get(0).path);
			activity.showToast(R.string.delete_chapter_success);
			// Clearing before notifyDataSetChanged makes the adapter redraw an empty list.
			activity.chapters.clear();
			activity.adapter.notifyDataSetChanged();
		}
		else
		{
			activity.showToast(R.string.delete_chapter_failed);
		}
	}
}
