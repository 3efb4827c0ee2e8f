/*
 * Handles the settings row of the reading menu; most positions open a popup or a single-choice
 * dialog whose listener saves the preference and updates ReadBookActivity. Each dialog preselects
 * the stored value, so a listener's index must match the preference it writes. Night mode is
 * detected from the current background color, not from the is_night_mode flag. When the background
 * is either night color, the tap restores the day colors directly; otherwise it opens the
 * NightModeChoiceListener dialog.
 */
package com.dordevio.activity;

import com.dordevio.R;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.dordevio.reader.ReaderSettings;

class SettingsMenuListener implements AdapterView.OnItemClickListener {

	final ReadBookActivity activity;

	SettingsMenuListener(ReadBookActivity activity) {
		this.activity = activity;
	}

	// settings in main popup
	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
			long id) {
		// close the menu popup before handling the chosen item
		activity.handler.post(new DismissSettingsDialogTask(this));
		switch (position) {
		case 0:
			// day night mode
			if (activity.backColor == activity.secondaryColor
					|| activity.backColor == activity.shadowColor) {
				// leave night mode and restore the day colors
				activity.nightMode = false;
				activity.preferences.edit().putBoolean("is_night_mode", false)
						.commit();
				// Theme -1 restores the day_* colors saved by NightModeChoiceListener, with the
				// same defaults it uses. Any other theme indexes the two color arrays, so it must
				// be within their length. For theme 2, the text color becomes TEXT_COLORS[2], and
				// both the background and the cover become BACKGROUND_COLORS[2].
				int theme = activity.preferences.getInt("theme", 0);
				final int TEXT_COLORS[] = activity.getResources().getIntArray(
						R.array.black_white_sepia);
				final int BACKGROUND_COLORS[] = activity.getResources()
						.getIntArray(R.array.white_grey_green);
				switch (theme) {
				case -1:
					activity.textColor = activity.preferences.getInt("day_textcolor",
							0xff393429);
					activity.backColor = activity.preferences.getInt("day_backcolor",
							0xffdecbad);
					ReaderSettings.defaultBgColor = activity.preferences.getInt("day_backcovercolor",
							0xffdecbad);
					activity.preferences.edit()
							.putInt("textcolor", activity.textColor)
							.putInt("backcolor", activity.backColor)
							.putInt("backcovercolor", ReaderSettings.defaultBgColor).commit();
					break;
				default:
					activity.textColor = TEXT_COLORS[theme];
					activity.backColor = BACKGROUND_COLORS[theme];
					ReaderSettings.defaultBgColor = BACKGROUND_COLORS[theme];
					activity.preferences.edit()
							.putInt("textcolor", activity.textColor)
							.putInt("backcolor", activity.backColor)
							.putInt("backcovercolor", ReaderSettings.defaultBgColor).commit();
					break;
				}
				activity.reloadPage();
				// Brightness goes back to savedBrightness, the level NightModeChoiceListener
				// recorded before dimming to 0.12.
				activity.setBrightness(activity.savedBrightness);
			} else {
				AlertDialog.Builder darkDayBuilder = new AlertDialog.Builder(activity)
						.setTitle(R.string.day_night_mode)
						.setIcon(R.drawable.night_mode)
						.setSingleChoiceItems(R.array.night,
								activity.preferences.getInt("night_mode", 0),
								new NightModeChoiceListener(this))
						.setNegativeButton(R.string.cancel, null);
				darkDayBuilder.show();
			}
			break;
		case 1:
			// brightness
			activity.originalBrightness = activity.getScreenBrightness();
			activity.brightnessPopup.setAnimationStyle(R.style.PopupMenuAnimation);
			activity.brightnessPopup.showAtLocation(activity.pageView, Gravity.CENTER, 0, 0);
			break;
		case 2:
			// font size and types
			activity.showFontPopup();
			if (activity.isNetworkAvailable()) {
				activity.fontPopup.setAnimationStyle(R.style.PopupMenuAnimation);
				activity.fontPopup.showAtLocation(activity.pageView, Gravity.CENTER, 0, 0);
			} else {
				activity.showToast(R.string.no_internet_connection);
			}

			break;
		case 3:
			// orientation
			AlertDialog.Builder screenOrientationBuilder = new AlertDialog.Builder(
					activity)
					.setTitle(R.string.screen_orientation)
					.setIcon(R.drawable.screen_rotation)
					.setSingleChoiceItems(R.array.orientation,
							activity.preferences.getInt("is_portrait", 0),
							new OrientationChoiceListener(this))
					.setNegativeButton(R.string.cancel, null);
			// is_portrait defaults to 0, so with nothing stored the portrait entry is preselected.
			screenOrientationBuilder.show();
			break;
		case 4:
			// drag mode
			AlertDialog.Builder dragModeBuilder = new AlertDialog.Builder(activity)
					.setTitle(R.string.drag_mode_title)
					.setIcon(R.drawable.drag)
					.setSingleChoiceItems(R.array.drag_mode,
							activity.preferences.getInt("drag_mode", 1),
							new DragModeChoiceListener(this))
					.setNegativeButton(R.string.cancel, null);
			// drag_mode defaults to 1 here, so with nothing stored the dialog preselects the
			// second item.
			dragModeBuilder.show();
			break;
		case 5:
			// chinese conversion
			AlertDialog.Builder chtChsBuilder = new AlertDialog.Builder(activity)
					.setTitle(R.string.cht_chs_conversion)
					.setIcon(R.drawable.chinese_conversion)
					.setSingleChoiceItems(R.array.cht_chs,
							activity.preferences.getInt("cht_chs", 0),
							new ChtChsChoiceListener(this))
					.setNegativeButton(R.string.cancel, null);
			// The stored cht_chs value, defaulting to 0, selects the item, which matches the
			// indices ChtChsChoiceListener writes.
			chtChsBuilder.show();
			break;
		case 6:
			// display dash line
			AlertDialog.Builder dashLineBuilder = new AlertDialog.Builder(activity)
					.setTitle(R.string.dash_line)
					.setIcon(R.drawable.dash_line)
					.setSingleChoiceItems(
							R.array.yes_no,
							activity.preferences.getBoolean("is_dashline", false) ? 0
									: 1, new DashLineChoiceListener(this))
					.setNegativeButton(R.string.cancel, null);
			// The boolean maps to index 0 when true and 1 when false, the same order
			// DashLineChoiceListener reads back.
			dashLineBuilder.show();
			break;

		default:
			break;
		}

	}

}
