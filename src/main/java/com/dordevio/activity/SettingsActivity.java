/*
 * Settings screen whose rows open single-choice dialogs preselected from the inherited
 * preferences, and whose speech row either opens an installed speech engine's configuration screen
 * or asks the user to install one. Each dialog hands the user's choice to a listener class built
 * with this activity. Unmatched clicks go on to MainActivity. An options menu offers home, about
 * and feedback items, matched by the same Menu.FIRST-based ids in onCreateOptionsMenu and
 * onOptionsItemSelected.
 */
package com.dordevio.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.dordevio.R;
import com.umeng.fb.NotificationType;
import com.umeng.fb.UMFeedbackService;

public class SettingsActivity extends MainActivity {
	
	private RelativeLayout volumeFlipLayout;
	private RelativeLayout autoPxLayout;
	private RelativeLayout delayLayout;
	private RelativeLayout lockLayout;
	private RelativeLayout ttsLayout;
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_main);
		// The inherited initViews runs before the private initViews overload; both look up views
		// in settings_main, so setContentView must come first.
		super.initViews(this);
		setTitle(R.string.app_name_cn);
		
		// Turns on notification-bar alerts for new feedback replies; this is separate from the
		// settings rows.
		UMFeedbackService.enableNewReplyNotification(this, NotificationType.NotificationBar);
		initViews();
		showDefaultLeftButton();
		
	}
	
	/**
	 * 初始化视图组件
	 */
	private void initViews() {
		// Each lookup yields null if the layout lacks that id, and the setOnClickListener calls
		// below would then throw; all clicks come back to onClick in this activity.
		autoPxLayout = (RelativeLayout) findViewById(R.id.settings_auto_px);
		delayLayout = (RelativeLayout) findViewById(R.id.settings_delay_layout);
		lockLayout = (RelativeLayout) findViewById(R.id.settings_lock_layout);
		ttsLayout = (RelativeLayout) findViewById(R.id.settings_tts_layout);
		volumeFlipLayout = (RelativeLayout) findViewById(R.id.settings_volume_flip);
		volumeFlipLayout.setOnClickListener(this);
		autoPxLayout.setOnClickListener(this);
		delayLayout.setOnClickListener(this);
		lockLayout.setOnClickListener(this);
		ttsLayout.setOnClickListener(this);
	}
	
	/**
	 * 判断中文语音包是否已安装
	 * @return 是否已安装
	 */
	protected boolean isTtsInstalled() {
		// Asks PackageManager for the speech package; NameNotFoundException leaves packageInfo
		// null, so a missing package returns false instead of propagating the exception.
		boolean isInstalled = false;
		PackageInfo packageInfo = null;
		try {
			packageInfo = getPackageManager().getPackageInfo("com.snda.tts.service", 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (packageInfo == null) {
			Log.d("isInstalled===", "false");
		} else {
			Log.d("isInstalled===", "true");
			isInstalled = true;
		}
		return isInstalled;
	}
	
	@Override
	public void onClick(View v) {
		int checkedItem;
		switch (v.getId()) {
		case R.id.settings_volume_flip:
			// A missing preference counts as enabled, so index 0 (enabled) is preselected by
			// default and index 1 means disabled.
			if (preferences.getBoolean("use_volume_flip", true)) {
				checkedItem = 0;
			} else {
				checkedItem = 1;
			}
			new AlertDialog.Builder(this)
			.setTitle(R.string.settings_dialog_title_volume_flip)
			.setIcon(R.drawable.ic_launcher)
			.setSingleChoiceItems(R.array.options_use_volume_flip, checkedItem, new VolumeFlipListener(this))
			.setNegativeButton(R.string.cancel, null)
			.show();
			break;
		case R.id.settings_auto_px:
			// The stored value is one-based and the dialog index zero-based: the default 1 gives
			// index 0, a stored 3 gives index 2.
			int autoPx = preferences.getInt("auto_px", 1) - 1;
			new AlertDialog.Builder(this)
			.setTitle(R.string.settings_dialog_title_auto_px)
			.setSingleChoiceItems(R.array.options_auto_px, autoPx, new AutoPxListener(this))
			.setNegativeButton(R.string.cancel, null)
			.show();
			break;
		case R.id.settings_delay_layout:
			// Maps the stored delay in milliseconds to an option index: 200 gives 1 and each
			// further 100 ms adds one, up to 1500 giving 14. The default 1500 preselects 14; any
			// value not listed, such as 250, leaves index 0.
			int check_item_numbers = 0;
			int delayInt = preferences.getInt("delay_millils", 1500);
			switch (delayInt) {
			case 200:
				check_item_numbers = 1;
				break;
			case 300:
				check_item_numbers = 2;
				break;
			case 400:
				check_item_numbers = 3;
				break;
			case 500:
				check_item_numbers = 4;
				break;
			case 600:
				check_item_numbers = 5;
				break;
			case 700:
				check_item_numbers = 6;
				break;
			case 800:
				check_item_numbers = 7;
				break;
			case 900:
				check_item_numbers = 8;
				break;
			case 1000:
				check_item_numbers = 9;
				break;
			case 1100:
				check_item_numbers = 10;
				break;
			case 1200:
				check_item_numbers = 11;
				break;
			case 1300:
				check_item_numbers = 12;
				break;
			case 1400:
				check_item_numbers = 13;
				break;
			case 1500:
				check_item_numbers = 14;
				break;
			default:
				break;
			}
			new AlertDialog.Builder(this)
			.setTitle(R.string.delay_notice)
			.setSingleChoiceItems(R.array.options_delay_millisAt, check_item_numbers, new DelayListener(this))
			.setNegativeButton(R.string.cancel, null)
			.show();
			break;
		case R.id.settings_lock_layout:
			// The stored lock_num is used directly as the zero-based index, so the default 1
			// preselects the second option.
			new AlertDialog.Builder(this)
			.setTitle(R.string.app_name)
			.setIcon(R.drawable.lock)
			.setSingleChoiceItems(R.array.options_lock_number, preferences.getInt("lock_num", 1), new LockNumListener(this))
			.setNegativeButton(R.string.cancel, null)
			.show();
			break;
		case R.id.settings_tts_layout:
			// Installed: starts the engine's configuration activity by explicit package and class
			// name. Not installed: shows a prompt whose OK button is handled by
			// TtsConfirmListener.
			if (isTtsInstalled()) {
				Intent intent = new Intent();
				intent.setClassName("com.snda.tts.service", "com.snda.tts.config.TtsConfig");
				startActivity(intent);
			} else {
				new AlertDialog.Builder(this)
				.setTitle("温馨提示")
				.setMessage("在使用听书功能之前，请先选择一个市场安装盛大听听中心服务，注意：听书功能是完全免流量的")
				.setPositiveButton(R.string.ok, new TtsConfirmListener(this))
				.setNegativeButton(R.string.cancel, null)
				.show();
			}
			break;

		default:
			// Ids this screen does not own are passed to MainActivity's click handling.
			super.onClick(v);
			break;
		}
	}
	
	@Override
	public void onOptionsMenuClosed(Menu menu) {
		
	}
	
	/**
	 * Returning true lets the menu be shown every time it is opened.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return true;
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Ids are Menu.FIRST plus 1, 2 and 3; onOptionsItemSelected switches on the same values,
		// so both places must change together.
		menu.add(Menu.NONE, Menu.FIRST + 1, 1, R.string.home_menu_settings).setIcon(R.drawable.setting);
		menu.add(Menu.NONE, Menu.FIRST + 2, 2, R.string.home_menu_about).setIcon(R.drawable.information);
		menu.add(Menu.NONE, Menu.FIRST + 3, 3, R.string.feedback).setIcon(R.drawable.comment64);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case Menu.FIRST + 1:
			startActivity(new Intent(this, HomeActivity.class));
			break;
		case Menu.FIRST + 2:
			new AlertDialog.Builder(this)
			.setIcon(R.drawable.comment32)
			.setTitle(R.string.home_menu_about)
			.setMessage(R.string.feedback_message)
			.setPositiveButton(R.string.ok, new EmptyDialogListener(this))
			.show();
			break;
		case Menu.FIRST + 3:
			// Opens the feedback screen, then makes its back button visible.
			UMFeedbackService.openUmengFeedbackSDK(this);
			UMFeedbackService.setGoBackButtonVisible();
			break;
		default:
			break;
		}
		// Returns false for every item, handled or not.
		return false;
	}

}
