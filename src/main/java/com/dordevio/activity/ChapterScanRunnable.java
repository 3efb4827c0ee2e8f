/*
 * Builds a book's chapter list. Chapters already stored for activity.path are posted at once as
 * CHAPTER_SCAN_OK_2. Otherwise the text file is read line by line, each heading line is stored
 * through activity.loader, and the list is posted as CHAPTER_SCAN_OK_1.
 */
package com.dordevio.activity;

import android.os.Message;

import com.dordevio.R;
import com.dordevio.reader.ReaderSettings;
import com.dordevio.provider.Chapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

class ChapterScanRunnable implements Runnable
{
	final ChapterActivity activity;
	
	ChapterScanRunnable(ChapterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		// The heading pattern is the character 第, then one to five characters, then one of six
		// suffix characters.
		String format = "第(.{1,5})(章|节|集|卷|部|篇)";
		
		List<Chapter> chapters = activity.loader.queryByPath(activity.path);
		if (chapters.size() == 0)
		{
			try
			{
				long scanTime = System.currentTimeMillis();
				Pattern pattern = Pattern.compile(format);
				// offset counts the bytes read so far, so a chapter's page is the byte position
				// where its heading line starts.
				int offset = 0;
				String line = null;
				int lineLength = 0;
				// This is the byte size of one line break, which readLine strips and the count
				// must add back.
				int br = ReaderSettings.lineBreakBytes(activity.path);
				
				BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(activity.path)), ReaderSettings.encoding));
				while (true)
				{
					line = reader.readLine();
					if (line == null)
					{
						break;
					}
					
					// byte length of the line plus its line break
					lineLength = line.getBytes(ReaderSettings.encoding).length + br;
					offset += lineLength;
					
					if (pattern.matcher(line).find())
					{
						// A heading counts only if its first 第 lies within the first ten
						// characters after full-width spaces are removed and the line is trimmed;
						// find() guarantees one exists, so indexOf is never -1 here.
						if (line.replaceAll("[　]", "").trim().indexOf("第") < 10)
						{
							Chapter chapter = new Chapter();
							chapter.path = activity.path;
							// Example: with br 2, a 10-byte first line and an 8-byte second line,
							// offset is 12 and then 22, so a heading on the second line gets page
							// 22 − 10 = 12.
							chapter.page = offset - lineLength;
							chapter.preview = line;
							activity.loader.insert(chapter);
							// Progress posts a copy, since this thread keeps adding to the list; the
							// list itself is posted at the end.
							chapters.add(chapter);
							// report progress at most every two seconds
							if ((System.currentTimeMillis() - scanTime) > 2000)
							{
								scanTime = System.currentTimeMillis();
								Message msg = activity.handler.obtainMessage();
								msg.obj = new ArrayList<Chapter>(chapters);
								msg.what = R.id.CHAPTER_SCAN_OK_1;
								activity.handler.sendMessage(msg);
							}
						}
					}
				}
				
				reader.close();
				
				Message msg = activity.handler.obtainMessage();
				// The final message carries the whole list, so the handler gets every chapter
				// found.
				msg.obj = chapters;
				msg.what = R.id.CHAPTER_SCAN_OK_1;
				activity.handler.sendMessage(msg);
			}
			catch (Exception e)
			{
				// On any read or insert failure no final message is posted, and chapters already
				// inserted stay stored.
				e.printStackTrace();
			}
		}
		else
		{
			Message msg = activity.handler.obtainMessage();
			msg.obj = chapters;
			msg.what = R.id.CHAPTER_SCAN_OK_2;
			activity.handler.sendMessage(msg);
		}	
	}
}
