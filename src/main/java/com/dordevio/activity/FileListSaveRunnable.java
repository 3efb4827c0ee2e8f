/*
 * Turns the current listing into book entries for activity.historyDao and tells the handler once
 * they are stored, so FileListHandler can hide loading and show the import toast.
 */
package com.dordevio.activity;

import android.os.Message;

import com.dordevio.R;
import com.dordevio.provider.BookEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores every listed .txt file as a local book with progress 0, then posts FILE_SAVE_COMPLETE.
 */
class FileListSaveRunnable implements Runnable
{
	final FileListActivity activity;
	
	FileListSaveRunnable(FileListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		try
		{
			List<BookEntry> entries = new ArrayList<BookEntry>();
			int size = activity.paths.size();
			for (int i = 0; i < size; i++)
			{
				// Lower-casing first makes ".TXT" and ".Txt" count. names.get(i) becomes the
				// title, so names and paths must share indexes.
				if (!activity.paths.get(i).toLowerCase().endsWith(".txt")) continue; // only books
				BookEntry entry = new BookEntry();
				entry.author = activity.getString(R.string.local_book);
				entry.title = activity.names.get(i);
				entry.path = activity.paths.get(i);
				entry.page = 0;
				entries.add(entry);
			}
			
			// All entries go in one insertAll call, even when the list is empty.
			activity.historyDao.insertAll(entries);
			
			Message msg = new Message();
			msg.what = R.id.FILE_SAVE_COMPLETE;
			activity.handler.sendMessage(msg);
		}
		catch (Exception e)
		{
			// On an exception no FILE_SAVE_COMPLETE is sent.
			e.printStackTrace();
		}
	}
}
