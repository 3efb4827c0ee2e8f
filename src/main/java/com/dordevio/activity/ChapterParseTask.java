/*
 * Builds the chapter index of the open book and stores it through activity.helper. If the helper
 * already holds chapters for this path, it only sets enabledFlag to true. Otherwise it reads the
 * file line by line, tracks each line's byte offset, saves lines that look like chapter headings,
 * and sends chapters_parsed to activity.handler.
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
import java.util.List;
import java.util.regex.Pattern;

class ChapterParseTask implements Runnable {

	ChapterParseTask(ReadBookActivity readbookactivity) {
		activity = readbookactivity;
	}

	public void run() {
		int offset = 0;
		List<Chapter> list = activity.helper.queryByPath(activity.fileName);
		if (list.size() == 0) {
			try {
				// enabledFlag stays false during the scan. If an exception is thrown, it remains
				// false and no message is sent.
				activity.enabledFlag = false;
				int br = ReaderSettings.lineBreakBytes(activity.fileName);
				Pattern pattern = Pattern
						.compile("\u7B2C(.{1,5})(\u7AE0|\u8282|\u96C6|\u5377|\u90E8|\u7BC7)");
				BufferedReader bufferedreader = new BufferedReader(
						new InputStreamReader(
								new FileInputStream(new File(activity.fileName)),
								ReaderSettings.encoding));
				while (true) {
					String line = bufferedreader.readLine();
					if (line == null) {
						bufferedreader.close();
						activity.helper.insertAll(list);
						activity.enabledFlag = true;
						// enabledFlag has three states: true when headings were found, null when
						// the file had none.
						if (list.size() == 0) {
							activity.enabledFlag = null;
						}
						Message message = activity.handler.obtainMessage();
						message.what = R.id.chapters_parsed;
						activity.handler.sendMessage(message);
						return;
					}
					int lineBytes = line.getBytes(ReaderSettings.encoding).length;
					// byte offset, counting the file's line ending
					offset = offset + lineBytes + br;
					if (pattern.matcher(line).find()
							&& line.replaceAll("[\u3000]", "").trim().indexOf("\u7B2C") < 10) {
						Chapter chapter = new Chapter();
						chapter.path = activity.fileName;
						// page is the byte offset where this line starts. With a 2-byte break and
						// lines of 12 and 20 bytes, offset reaches 36, so the second line's page
						// is 36 - 20 - 2 = 14.
						chapter.page = offset - lineBytes - br;
						chapter.preview = line;
						list.add(chapter);
					}
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		} else {
			activity.enabledFlag = true;
		}
	}

	final ReadBookActivity activity;
}
