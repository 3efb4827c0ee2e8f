/*
 * Sends each tap on the reading menu to one action chosen by its position. These actions start
 * auto-scroll, save progress, or open popups, dialogs or other activities. Before anything else it
 * posts a DismissMenuDialogTask so the menu closes, and then it works directly on ReadBookActivity
 * fields. Starting auto-scroll prepares the front and back page bitmaps and hands control to an
 * AutoScrollTask, which keeps reposting itself on the same handler and reaches the activity
 * through this object.
 */
package com.dordevio.activity;

import com.dordevio.R;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.dordevio.reader.ReaderSettings;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

class ReadBookMenuListener implements AdapterView.OnItemClickListener {

	final ReadBookActivity activity;

	ReadBookMenuListener(ReadBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// close the menu popup before handling the chosen item
		activity.handler.post(new DismissMenuDialogTask(this));
		switch (position) {
		case 0:
			// autoscrolling
			MobclickAgent.onEventBegin(activity, "autoScroll",
					activity.bookName);
			// The speed is the repost delay in milliseconds (default 30) and auto_px the pixels
			// per tick (default 1), so by default the page moves about 33 pixels per second.
			activity.autoScrollSpeed = activity.preferences.getInt("auto_speed", 30);
			activity.pageMode = activity.preferences.getInt("auto_px", 1);
			activity.showToast(activity.getString(R.string.start_autoscroll));
			activity.autoScrolling = true;
			activity.pageView.setAutoScrolling(true);
			activity.scrollCounter = 0;
			// The front canvas gets the page drawn before nextPage, and the back canvas the page
			// drawn after it. If nextPage throws, the stack trace is printed and the back canvas
			// is drawn anyway.
			activity.textLayout.drawPage(activity.frontCanvas,
					activity.pageHeight, activity.pageWidth,
					activity.chineseConversion, activity.searchKeyword);
			try {
				activity.textLayout.nextPage(activity.chineseConversion,
						activity.searchKeyword);
			} catch (IOException e) {
				e.printStackTrace();
			}
			activity.textLayout.drawPage(activity.backCanvas,
					activity.pageHeight, activity.pageWidth,
					activity.chineseConversion, activity.searchKeyword);
			activity.pageView.setBitmaps(activity.frontBitmap,
					activity.backBitmap);
			// A new task is stored in scrollRunnable so that AutoScrollTask can remove it from the
			// handler when the end of the text is reached.
			activity.scrollRunnable = new AutoScrollTask(this);
			activity.handler.postDelayed(activity.scrollRunnable,
					activity.autoScrollSpeed);
			break;

		case 1:
			// save reading history
			try {
				// Any exception from saving is caught and shown as a toast instead of being passed
				// on from the click handler.
				activity.saveHistory();
			} catch (Exception e) {
				activity.showToast(R.string.cannot_save_progress);
				e.printStackTrace();
			}
			break;

		case 2:
			// show progress
			activity.fillProgressPopup();
			// percentText must contain a '.', otherwise lastIndexOf gives -1 and substring throws.
			// For "25.40%" the integer part is "25" and the fraction "40", since the final
			// character is dropped.
			activity.integerInput.setText(activity.textLayout.percentText.substring(0,
					activity.textLayout.percentText.lastIndexOf(".")));
			activity.fractionInput
					.setText(activity.textLayout.percentText.substring(
							activity.textLayout.percentText.lastIndexOf(".") + 1,
							activity.textLayout.percentText.length() - 1));
			activity.progressText.setText(activity.textLayout.percentText);
			// Scales the position to parts per ten thousand: pageStart 250 of totalPages 1000 gives
			// 2500.
			activity.progressSeekBar.setProgress((int) (ReaderSettings.pageStart * 10000f / activity
					.totalPages));
			activity.progressPopup
					.setAnimationStyle(R.style.PopupMenuAnimation);
			activity.progressPopup.showAtLocation(activity.pageView,
					Gravity.CENTER, 0, 0);
			break;

		case 3:
			// full screen
			AlertDialog.Builder fullScreenBuilder = new AlertDialog.Builder(activity)
					.setTitle(R.string.full_screen).setIcon(R.drawable.screen)
					.setSingleChoiceItems(R.array.screen_array,
							activity.preferences.getInt("is_full_screen", 0),
							new FullScreenChoiceListener(this))
					.setNegativeButton(R.string.cancel, null);
			// The preselected item is is_full_screen, defaulting to 0, and
			// FullScreenChoiceListener saves the new choice.
			fullScreenBuilder.show();
			break;

		case 4:
			// text to speech
			if (activity.isTtsInstalled()) {

				// ttsSpeaking makes this item a toggle: it stops speech if speaking, otherwise it
				// starts speech and begins the autoRead analytics event.
				if (activity.ttsSpeaking) {
					activity.stopTts();
				} else {
					activity.showToast(activity.getString(R.string.start_auto_read));
					MobclickAgent.onEventBegin(activity, "autoRead",
							activity.bookName);
					activity.startTts();
				}
			} else {
				// Without text to speech installed, the dialog's OK button hands off to
				// InstallTtsListener, and Cancel just closes it.
				new AlertDialog.Builder(activity)
						.setTitle(activity.getString(R.string.tts_not_installed))
						.setMessage(activity.getString(R.string.tts_tip))
						.setPositiveButton(R.string.ok, new InstallTtsListener(this))
						.setNegativeButton(R.string.cancel, null).show();
			}
			break;

		case 5:
			// bookmarks
			Intent intentb = new Intent(activity, BookMarkActivity.class);
			Bundle bundleb = new Bundle();
			// BookMarkActivity receives only the file path, under the key path.
			bundleb.putString("path", activity.fileName);
			intentb.putExtras(bundleb);
			activity.startActivity(intentb);
			break;

		case 6:
			// search popup
			activity.showSearchPopup();
			activity.searchPopup.setAnimationStyle(R.style.PopupMenuAnimation);
			activity.showToast(R.string.will_pop_up_search_menu);
			activity.searchPopup.showAtLocation(activity.pageView,
					Gravity.CENTER, 0, 0);
			break;

		default:
			break;
		}

	}

}
