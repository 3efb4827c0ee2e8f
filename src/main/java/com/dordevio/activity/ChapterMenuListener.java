/*
 * Handles taps on the chapter row of the reading menu by position: previous chapter, next chapter,
 * chapter list and finish. A chapter jump queries the chapters stored for the current file, sets
 * the shared ReaderSettings.pageStart and calls reloadPage to redraw. enabledFlag works as a
 * three-state gate: null shows a tip, false means the chapters are still loading, and true allows
 * navigation. The popup is closed through a task posted to the handler, so it closes after this
 * callback returns.
 */
package com.dordevio.activity;

import com.dordevio.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dordevio.reader.ReaderSettings;
import com.dordevio.provider.Chapter;

import java.util.List;

class ChapterMenuListener implements AdapterView.OnItemClickListener {
	final ReadBookActivity activity;

	ChapterMenuListener(ReadBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// close the menu popup before handling the chosen item
		activity.handler.post(new DismissChapterDialogTask(this));
		switch (position) {

		case 0:
			// previous chapter
			if (activity.enabledFlag == null) {
				activity.showToast(R.string.when_ready_use_fast_chapters);
			} else if (activity.enabledFlag) {

				int previous_chapter_start = -1, previous_chapter_position = 0;
				List<Chapter> chapterList = activity.helper
						.queryByPath(activity.fileName);
				// search backwards for the last chapter starting before the current position
				for (int j = chapterList.size(); j > 0; j--) {
					if (chapterList.get(j - 1).page < ReaderSettings.pageStart) {
						previous_chapter_start = chapterList.get(j - 1).page;
						previous_chapter_position = j - 1;
						break;
					}
				}
				// -1 means "not found". With pages 0, 120, 480, pageStart 300 goes to 120,
				// pageStart 100 goes to 0, and pageStart 0 reports the first chapter.
				if (previous_chapter_start != -1) {
					ReaderSettings.pageStart = previous_chapter_start;
					activity.reloadPage();

					activity.showToast(activity
							.getString(R.string.prev_chapter)
							+ chapterList.get(previous_chapter_position).preview);
				} else {
					activity.showToast(R.string.is_first_chapter);
				}
			} else if (!activity.enabledFlag) {
				activity.showToast(R.string.loading_chapters_wait_a_moment);
			}
			break;

		case 1:
			// next chapter
			if (activity.enabledFlag == null) {
				activity.showToast(R.string.when_ready_use_fast_chapters);
			} else if (activity.enabledFlag) {

				// Zero also serves as the not-found value, so a chapter starting at page 0 is
				// never jumped to. With pages 0, 120 and 480, pageStart 200 moves to 480, and
				// pageStart 480 reports the last chapter.
				int next_chapter_start = 0, next_chapter_position = 0;
				List<Chapter> chapterList = activity.helper
						.queryByPath(activity.fileName);
				// Both scans assume the chapters are sorted by ascending page. This one takes the
				// first chapter starting after pageStart.
				for (int j = 0; j < chapterList.size(); j++) {
					if (ReaderSettings.pageStart < chapterList.get(j).page) {
						next_chapter_start = chapterList.get(j).page;
						next_chapter_position = j;
						break;
					}
				}
				if (next_chapter_start != 0) {
					ReaderSettings.pageStart = next_chapter_start;
					activity.reloadPage();

					activity.showToast(activity.getString(R.string.next_chapter)
							+ chapterList.get(next_chapter_position).preview);
				} else {
					activity.showToast(R.string.is_last_chapter);
				}
			} else if (!activity.enabledFlag) {
				activity.showToast(R.string.loading_chapters_wait_a_moment);
			}

			break;

		case 2:
			// chapter list
			if (activity.enabledFlag == null) {
				activity.showToast(R.string.when_ready_use_fast_chapters);
			} else if (!activity.enabledFlag) {
				activity.showToast(R.string.loading_chapters_wait_a_moment);
			} else if (activity.enabledFlag) {
				Intent intentc = new Intent(activity, ChapterActivity.class);
				Bundle bundlec = new Bundle();
				// ChapterActivity receives the file path and the current start offset, the latter
				// under the key m_mbBufBegin.
				bundlec.putString("path", activity.fileName);
				bundlec.putInt("m_mbBufBegin", ReaderSettings.pageStart);
				intentc.putExtras(bundlec);
				activity.startActivity(intentc);
			}
			break;
		case 3:
			// finish
			activity.finish();
			break;

		default:
			break;
		}
	}

}
