/*
 * Runs the bookshelf screen. reloadList rebuilds books from historyDao on every resume, puts a
 * placeholder tile at index 0 and feeds both a grid and a list adapter, showing only the one
 * gridMode picks. Taps, long presses and popup menus are handled by small listener classes that
 * call back into package-visible fields and methods such as selectedPosition, openOption and
 * syncData. The menu key opens a lazily built shelf menu whose buttons land in onClick, and the
 * header button leads to Weibo sign-in and a share box.
 */
package com.dordevio.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dordevio.R;
import com.dordevio.adapter.ShelfGridAdapter;
import com.dordevio.adapter.ShelfAdapter;
import com.dordevio.provider.BookEntry;
import com.dordevio.provider.BookMarkRecord;
import com.dordevio.type.Notification;
import com.dordevio.type.User;
import com.dordevio.util.BookFileReader;
import com.dordevio.util.ChapterDao;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.api.UsersAPI;
import com.weibo.sdk.android.keep.AccessTokenKeeper;
import com.weibo.sdk.android.sso.SsoHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 书架
 */
public class HomeActivity extends MainActivity {
	/**
	 * Rebuilt by reloadList; because index 0 is the import tile, adapter positions equal indices
	 * here, so the first real book is books.get(1).
	 */
	List<BookEntry> books = new ArrayList<BookEntry>();
	/**
	 * Index into books used by openOption and showExtraOption; it counts the tile, so it must be 1
	 * or more to name a book.
	 */
	int selectedPosition;
	/**
	 * Stored under grid_mode with default true; onClick flips it and reloadList reads it.
	 */
	boolean gridMode;
	/**
	 * Both adapters are replaced on each reload, not updated in place.
	 */
	BaseAdapter gridAdapter;
	BaseAdapter listAdapter;
	GridView gridView;
	ListView listView;
	/**
	 * Built once in onCreate from the home_item_menu strings.
	 */
	PopupWindow itemMenuPopup;
	/**
	 * Null until prepareRename runs; created once and then reused.
	 */
	PopupWindow renamePopup;
	/**
	 * Null until prepareShelfMenu runs, which the menu key triggers; created once and then reused.
	 */
	PopupWindow shelfMenuPopup;
	EditText renameEdit;
	Button renameButton;
	Handler handler = new ProfileHandler(this);
	// Weibo: sign-in, the signed-in user's header and the share box
	static Oauth2AccessToken accessToken;
	Weibo authInfo = Weibo.getInstance("YOUR_WEIBO_APP_KEY", "http://sns.whalecloud.com/sina2/callback");
	SsoHandler ssoHandler;
	PopupWindow loginPopup;
	User user;
	ImageView avatarView;
	TextView nameView, descView;
	/**
	 * Set by HomeItemOpenListener only to sample the start of a file before opening it.
	 */
	BookFileReader bookReader;
	/**
	 * Encoding detected for the book being opened; HomeItemOpenListener also copies it into
	 * ReaderSettings.
	 */
	String encoding;
	List<BookMarkRecord> bookmarks;
	// 章节缓存: dropped with its book
	ChapterDao noteDb;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homeactivity);
		initViews(this);
		setupMainTabs();
		setTitleText(getString(R.string.common_bottom_home));
		noteDb = new ChapterDao(this);
		// Must be set, along with both views, before onResume calls reloadList.
		gridMode = preferences.getBoolean("grid_mode", true);
		gridView = (GridView) findViewById(R.id.home_grid);
		listView = (ListView) findViewById(R.id.home_list);
		// Both views get the same listeners, so taps and long presses behave the same in either
		// mode.
		for (AbsListView v : new AbsListView[] { gridView, listView }) {
			v.setOnItemClickListener(new HomeItemClickListener(this));
			v.setOnItemLongClickListener(new ShelfItemLongClickListener(this));
		}
		// The per-book menu is a plain ListView in a popup; its rows come from home_item_menu and
		// FileMenuItemClickListener handles a pick.
		ListView menu = new ListView(this);
		menu.setBackgroundResource(R.color.home_popup_bg);
		menu.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.home_item_menu)));
		menu.setOnItemClickListener(new FileMenuItemClickListener(this));
		// Key events reach this list because newPopup makes the popup focusable.
		menu.setOnKeyListener(new MenuKeyListener(this));
		itemMenuPopup = newPopup(menu);
		initWeiboViews();
		initFlipper();
		// 自动检查更新
		UmengUpdateAgent.setUpdateListener(new UmengUpdateResponseListener(this));
		UmengUpdateAgent.update(this);
	}

	/** The banner: items of the online parameter "flipper", each opening its target. */
	void initFlipper() {
		ViewFlipper flipper = (ViewFlipper) findViewById(R.id.home_flipper);
		String json = MobclickAgent.getConfigParams(this, "flipper");
		// A missing or empty parameter hides the banner and skips parsing.
		if (TextUtils.isEmpty(json)) {
			flipper.setVisibility(View.GONE);
			return;
		}
		// NotificationListToken supplies the list type Gson needs, since the List class alone does
		// not carry its element type.
		List<Notification> items = new Gson().fromJson(json, new NotificationListToken(this).getType());
		for (Notification n : items) {
			TextView item = new TextView(this);
			item.setGravity(Gravity.CENTER_VERTICAL);
			// Padding values are in pixels.
			item.setPadding(16, 0, 16, 0);
			item.setTextColor(getResources().getColor(R.color.home_text_dark));
			item.setText(n.title);
			// Every field the click may need is captured now, one listener per item.
			item.setOnClickListener(new FlipperClickListener(this, n.weiboId, n.url, n.outUrl,
					n.content, n.title, n.bookId, n.packageName));
			flipper.addView(item);
		}
		flipper.startFlipping();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs after onCreate too, so the shelf is filled on first start and refreshed whenever
		// the screen comes back to the front.
		reloadList();
	}

	/** The header button that offers Weibo sharing, and the share box it opens once signed in. */
	void initWeiboViews() {
		// Clicks on the right header button arrive in onClick as R.id.ButtonHeaderRight.
		showRightButton(R.string.weibo_share_title);
		View v = LayoutInflater.from(this).inflate(R.layout.weibo_share_popup, null);
		avatarView = (ImageView) v.findViewById(R.id.share_avatar);
		nameView = (TextView) v.findViewById(R.id.share_user_name);
		descView = (TextView) v.findViewById(R.id.share_user_desc);
		EditText text = (EditText) v.findViewById(R.id.share_text);
		Button send = (Button) v.findViewById(R.id.share_send);
		// The watcher gets the count label and the send button so it can update them as the text
		// changes.
		text.addTextChangedListener(new WordCountWatcher(this, text, (TextView) v.findViewById(R.id.share_count), send));
		send.setOnClickListener(new ShareClickListener(this, text));
		v.findViewById(R.id.share_clear).setOnClickListener(new ClearTextClickListener(this, text));
		v.findViewById(R.id.share_close).setOnClickListener(new ShareDismissClickListener(this));
		// loginPopup holds the share box; avatarView, nameView and descView inside it are kept as
		// fields so other code can fill them.
		loginPopup = newPopup(v);
	}

	/** Loads the signed-in Weibo user into the share box. */
	void updateLoginState() {
		// Needs accessToken and a stored uid; Long.parseLong throws NumberFormatException if the
		// stored uid is not a number. The reply goes to WeiboUserRequestListener.
		new UsersAPI(accessToken).show(Long.parseLong(AccessTokenKeeper.getUid(this)), new WeiboUserRequestListener(this));
	}

	PopupWindow newPopup(View content) {
		// The last argument makes the popup focusable, which lets its content receive key events
		// such as those the menu list and rename field listen for.
		PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setOutsideTouchable(true);
		return popup;
	}

	/** Reads the shelf again; index 0 is the import tile. */
	void reloadList() {
		// queryAll must return a modifiable list, since the tile is inserted into it.
		books = historyDao.queryAll();
		// The tile is a fresh BookEntry with only its title set.
		BookEntry tile = new BookEntry();
		tile.title = "a1";
		books.add(0, tile);
		gridAdapter = new ShelfGridAdapter(this, books, dataManager);
		listAdapter = new ShelfAdapter(this, books, dataManager);
		gridView.setAdapter(gridAdapter);
		listView.setAdapter(listAdapter);
		// Exactly one of the two views is visible.
		gridView.setVisibility(gridMode ? View.VISIBLE : View.GONE);
		listView.setVisibility(gridMode ? View.GONE : View.VISIBLE);
		// An empty shelf offers the sync once, until all data is cleared again.
		if (books.size() == 1 && preferences.getBoolean("home_count", true)) {
			// The flag is cleared before the dialog shows, so cancelling still counts as the one
			// offer. For example, on a first start with no saved books, books.size() is 1, the
			// dialog appears, and later empty reloads skip it.
			preferences.edit().putBoolean("home_count", false).commit();
			showSyncDialog();
		}
	}

	void showSyncDialog() {
		// Confirm goes to HomeDialogClickListener, cancel to HomeNoOpDialogListener.
		new AlertDialog.Builder(this).setTitle(R.string.home_sync)
				.setMessage(R.string.home_sync_message)
				.setPositiveButton(R.string.confirm_button, new HomeDialogClickListener(this))
				.setNegativeButton(R.string.cancel_button, new HomeNoOpDialogListener(this)).show();
	}

	/** Puts the .txt books of Readfun/books that are not on the shelf yet onto it. */
	void syncData() {
		// listFiles returns null when the folder is missing or unreadable, hence the check below.
		File[] files = new File(Environment.getExternalStorageDirectory(), "Readfun/books").listFiles();
		// Paths already on the shelf, including whatever the tile holds, so files already known
		// are skipped.
		List<String> paths = new ArrayList<String>();
		for (BookEntry b : books) {
			paths.add(b.path);
		}
		if (files != null) {
			for (File f : files) {
				String name = f.getName();
				// The extension test ignores case; the shelf test compares exact absolute path
				// strings.
				if (name.toLowerCase().endsWith(".txt") && !paths.contains(f.getAbsolutePath())) {
					BookEntry b = new BookEntry();
					// Drops the four-character extension, so Novel.TXT becomes Novel.
					b.title = name.substring(0, name.length() - 4);
					b.path = f.getAbsolutePath();
					// Each new book is inserted straight into historyDao; the shelf is reread once
					// at the end.
					historyDao.insert(b);
				}
			}
		}
		reloadList();
	}

	void openOption() {
		// Reuses the tap listener for the selected row; parent and view are passed as null, so
		// that listener must work from position alone.
		new HomeItemClickListener(this).onItemClick(null, null, selectedPosition, 0);
	}

	void showExtraOption() {
		// selectedPosition 0 would be the tile, which is not a book.
		BookEntry b = books.get(selectedPosition);
		// Size is whole KB by integer division, so 5000 bytes shows 4; File.length gives 0 for a
		// missing file.
		new AlertDialog.Builder(this).setTitle(b.title)
				.setMessage(b.path + "\n" + getString(R.string.home_size, (int) (new File(b.path).length() / 1024)))
				.setPositiveButton(R.string.confirm_button, null).show();
	}

	void prepareRename() {
		// Built on first use only; later calls keep the same popup and EditText.
		if (renamePopup == null) {
			View v = LayoutInflater.from(this).inflate(R.layout.home_rename, null);
			renameEdit = (EditText) v.findViewById(R.id.rename_edit);
			renameButton = (Button) v.findViewById(R.id.rename_ok);
			// Cancel and the key listener both close the popup by posting a runnable to the
			// handler.
			v.findViewById(R.id.rename_cancel).setOnClickListener(new RenameCancelClickListener(this));
			renameEdit.setOnKeyListener(new RenameMenuKeyListener(this));
			renamePopup = newPopup(v);
		}
	}

	void prepareShelfMenu() {
		if (shelfMenuPopup == null) {
			View v = LayoutInflater.from(this).inflate(R.layout.home_shelf_menu, null);
			// Three buttons use this activity as their listener and are handled in onClick; the
			// close button has its own listener.
			v.findViewById(R.id.shelf_mode).setOnClickListener(this);
			v.findViewById(R.id.shelf_sync).setOnClickListener(this);
			v.findViewById(R.id.shelf_clear).setOnClickListener(this);
			v.findViewById(R.id.shelf_close).setOnClickListener(new DismissOnClickListener(this));
			v.setOnKeyListener(new ShelfMenuKeyListener(this));
			shelfMenuPopup = newPopup(v);
		}
	}

	void clearData() {
		View view = LayoutInflater.from(this).inflate(R.layout.homeactivity_delfile, null);
		// The inflated view goes into the dialog and to ClearDataConfirmListener, which acts only
		// on confirm.
		new AlertDialog.Builder(this).setTitle(R.string.home_clear_books)
				.setMessage(R.string.home_clear_books_confirm).setView(view)
				.setPositiveButton(R.string.confirm_button, new ClearDataConfirmListener(this, view))
				.setNegativeButton(R.string.cancel_button, null).show();
	}

	@Override
	public void onClick(View v) {
		// Shelf menu buttons break out of the switch and reach the dismiss below; the header
		// button and other ids return first, so they never touch shelfMenuPopup, which may still
		// be null.
		switch (v.getId()) {
		case R.id.shelf_mode:
			gridMode = !gridMode;
			// Saved at once so the next start opens in the same mode.
			preferences.edit().putBoolean("grid_mode", gridMode).commit();
			reloadList();
			break;
		case R.id.shelf_sync:
			showSyncDialog();
			break;
		case R.id.shelf_clear:
			clearData();
			break;
		case R.id.ButtonHeaderRight:
			// The confirm button starts sign-in through WeiboLoginClickListener; cancel just
			// closes the dialog.
			new AlertDialog.Builder(this).setTitle(R.string.weibo_share_title).setMessage(R.string.weibo_share_message)
					.setPositiveButton(R.string.confirm_button, new WeiboLoginClickListener(this))
					.setNegativeButton(R.string.cancel_button, null).show();
			return;
		default:
			super.onClick(v);
			return;
		}
		shelfMenuPopup.dismiss();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is handed to goToLauncher and consumed, in place of the default back handling.
			goToLauncher();
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// The menu is built on the first press and then shown centered over book_list_main.
			prepareShelfMenu();
			shelfMenuPopup.showAtLocation((View) findViewById(R.id.book_list_main), Gravity.CENTER, 0, 0);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
