/*
 * Takes the results of a chapter scan posted to ChapterActivity's handler. Both result kinds carry
 * a List of Chapter in msg.obj, and each replaces the activity's chapters list in place and
 * refreshes its adapter. The second kind also scrolls the list to the chapter that holds
 * activity.offset. Every message ends with hideLoading, even an unknown one or one with a null
 * msg.obj.
 */
package com.dordevio.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dordevio.R;
import com.dordevio.provider.Chapter;

import java.util.List;

class ChapterHandler extends Handler {

	final ChapterActivity activity;

	ChapterHandler(ChapterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case R.id.CHAPTER_SCAN_OK_1:
			if (msg.obj != null) {
				@SuppressWarnings("unchecked")
				List<Chapter> chapters = (List<Chapter>) msg.obj;
				// An empty list only shows a toast and leaves the chapters already shown
				// unchanged.
				if (chapters.size() == 0) {
					activity.showToast(R.string.no_results_found);
				} else {
					activity.chapters.clear();
					activity.chapters.addAll(chapters);
					activity.adapter.notifyDataSetChanged();
				}
			}
			activity.hideLoading();
			break;

		case R.id.CHAPTER_SCAN_OK_2:
			if (msg.obj != null) {
				@SuppressWarnings("unchecked")
				List<Chapter> chapters = (List<Chapter>) msg.obj;
				if (chapters.size() != 0) {
					// Example: chapter pages 0, 100 and 250 with offset 180 give position 1. If
					// every page is past the offset, the position stays 0.
					int currentPosition = 0;
					activity.chapters.clear();
					activity.chapters.addAll(chapters);
					activity.adapter.notifyDataSetChanged();
					// last chapter that starts at or before the current offset
					for (int i = chapters.size(); i > 0; i--) {
						if (chapters.get(i - 1).page <= activity.offset) {
							currentPosition = i - 1;
							break;
						}
					}
					// The selected row is placed at the same top offset as the row currently first
					// on screen, or at 0 when the list has no children.
					int top = 0;
					View childAt = activity.listView
							.getChildAt(0);
					if (childAt != null) {
						top = childAt.getTop();
					}
					activity.listView.setSelectionFromTop(currentPosition,
							top);
				} else {
					activity.showToast(R.string.no_results_found);
				}
			}
			activity.hideLoading();
			break;

		default:
			activity.hideLoading();
			break;
		}
	}
}
