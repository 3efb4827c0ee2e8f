/*
 * Handles the delete dialog's cancel button with an empty body, so the dialog just closes and
 * every chapter stays stored.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

class ChapterDeleteCancelListener implements DialogInterface.OnClickListener
{
	final ChapterActivity activity;
	
	ChapterDeleteCancelListener(ChapterActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{

	}
}
