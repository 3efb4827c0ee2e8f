/*
 * Runs a full-screen text reader. onCreate reads the file path and url from the intent extras,
 * sizes two page bitmaps to the screen, builds the tabbed menu and brightness popups, registers
 * for TTS broadcasts and posts a stats task to its handler. prepareReading loads the appearance
 * preferences, and reloadPage builds a fresh ReaderSettings, opens the file and draws the current
 * page into both bitmaps for PageView; turnPage and the settings popups redraw through the same
 * canvases. Most popups are built by show methods and displayed by their callers, and many
 * listener classes reach back into these package-private fields. onDestroy stops handler work,
 * releases the receiver and the TTS binding, and records the reading place.
 */
package com.dordevio.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.WindowManager.LayoutParams;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ViewFlipper;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dordevio.R;
import com.dordevio.adapter.ViewPagerAdapter;
import com.dordevio.provider.BookEntry;
import com.dordevio.provider.BookMarkRecord;
import com.dordevio.reader.ReaderSettings;
import com.dordevio.type.Theme;
import com.dordevio.type.User;
import com.snda.tts.service.ITtsService;
import com.snda.tts.service.SndaTts;
import com.dordevio.util.AsyncImageLoader;
import com.dordevio.util.ChapterDao;
import com.dordevio.view.ColorPickerView;
import com.dordevio.view.PageView;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.api.UsersAPI;
import com.weibo.sdk.android.keep.AccessTokenKeeper;
import com.weibo.sdk.android.sso.SsoHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The text reader: shows the book in fileName page by page through the engine textLayout, with
 * the reading menu, search, jump to a percent and auto-scroll. Encoding and start offset come in
 * ReaderSettings' statics.
 */
public class ReadBookActivity extends MainActivity {
	/**
	 * Receives page jumps (R.id.seekbar), Weibo user results (R.id.weibo_user) and posted
	 * runnables; onDestroy clears it before anything else is released.
	 */
	ReadBookHandler handler;
	/**
	 * Rebuilt from scratch by every reloadPage call and null until the first one, which
	 * saveShelfPlace checks for.
	 */
	ReaderSettings textLayout;
	PageView pageView;
	/**
	 * Both are page-sized ARGB_8888 bitmaps from initScreenMetrics, and every redraw paints the
	 * same page into both before handing them to pageView.
	 */
	Bitmap frontBitmap, backBitmap;
	Canvas frontCanvas, backCanvas;
	/**
	 * pageHeight is the screen height less the status bar allowance, and pageWidth equals the
	 * screen width.
	 */
	int pageHeight, pageWidth, screenWidth, screenHeight, statusBarHeight;
	int totalPages;
	int chineseConversion;
	// the search keyword and whether it is highlighted
	String searchKeyword;
	boolean highlightSearch;
	// the jump percent, 0-100
	float jumpPercent;
	EditText integerInput, fractionInput;
	TextView progressText;
	SeekBar progressSeekBar;
	/**
	 * While true, the volume keys do not turn pages.
	 */
	boolean autoScrolling;
	int autoScrollSpeed, pageMode, scrollCounter, dragMode;
	Runnable scrollRunnable;
	boolean ttsSpeaking;
	String bookName, fileName, url;
	PopupWindow menuPopup, progressPopup, searchPopup, tutorialPopup;
	ViewPager menuPager;
	/**
	 * Index of the menu tab, restored from the "flipper_position" preference.
	 */
	int flipperPosition;
	int backColor, textColor;
	boolean nightMode, dashLine;
	int fontSize, lineSpacing;
	String fontPath;
	// null: the book has no chapters, false: still scanning
	Boolean enabledFlag;
	ChapterDao helper;
	GestureDetector gestureDetector;
	PopupWindow themePopup, fontSizePopup, lineSpacingPopup, fontPopup, brightnessPopup;
	ViewFlipper flipper;
	int selectedTheme;
	// night backgrounds and their text colours
	int secondaryColor = 0xFF303030, shadowColor = 0xFF101010;
	int accentColor = 0xFF9A9A9A, dividerColor = 0xFF707070;
	/**
	 * defaultBrightness is the stored 0-1 level from "brightness_float", and savedBrightness is
	 * the window level read after that stored level has been applied.
	 */
	float defaultBrightness, savedBrightness, originalBrightness;
	boolean rememberBrightness;
	CheckBox rememberCheckBox;
	ITtsService ttsService;
	TtsBroadcastReceiver ttsReceiver;
	TtsServiceConnection ttsConnection;
	// the Weibo account shown in the share popup
	User user;
	ImageView avatarView;
	TextView userNameView, userInfoView;
	/**
	 * Static so the SSO callback and the dialog listener can replace it through the class; every
	 * ReadBookActivity instance shares the one token.
	 */
	static Oauth2AccessToken accessToken;
	Weibo weibo = Weibo.getInstance("YOUR_WEIBO_APP_KEY", "http://sns.whalecloud.com/sina2/callback");
	SsoHandler ssoHandler;
	PopupWindow sharePopup;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews(this);
		Bundle extras = getIntent().getExtras();
		fileName = extras.getString("fileName");
		url = extras.getString("url");
		// bookName is the last path element, so "/sdcard/books/a.txt" gives "a.txt";
		// saveShelfPlace may use a title from the history table instead.
		bookName = new File(fileName).getName();
		handler = new ReadBookHandler(this);
		helper = new ChapterDao(this);
		pageView = new PageView(this);
		pageView.setOnTouchListener(new BookPageTouchListener(this));
		gestureDetector = new GestureDetector(this, new AutoSpeedGestureListener(this));
		// PageView becomes the whole content view, and both its touch listener and the activity's
		// gesture detector see input.
		setContentView(pageView);
		// keep the screen on unless the settings say otherwise
		if (preferences.getInt("lock_num", 1) == 1)
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// A value of 1 for "is_portrait" requests landscape orientation.
		if (preferences.getInt("is_portrait", 0) == 1)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// Must run before any page is drawn, because reloadPage paints into the canvases this
		// creates.
		initScreenMetrics();
		buildMenuPopup();
		buildBrightnessPopup();
		ttsReceiver = new TtsBroadcastReceiver(this);
		// One filter covers the reader's own caller action and both TTS initialization outcomes.
		IntentFilter filter = new IntentFilter("com.dordevio.activity.caller");
		filter.addAction(SndaTts.STATUS_INIT_SUCCEEDED);
		filter.addAction(SndaTts.STATUS_INIT_FAILED);
		registerReceiver(ttsReceiver, filter);
		View tip = getLayoutInflater().inflate(R.layout.reader_tip, null);
		// Built now but only shown by the delayed first-read runnable.
		tutorialPopup = new PopupWindow(tip, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		tip.setOnClickListener(new DismissTipClickListener(this));
		// Posted, so it runs after onCreate returns and the content view is set.
		handler.post(new ReadBookStatsTask(this));
		// With the default of 1, the tip is scheduled half a second later so the window has time
		// to attach before a popup is shown on it.
		if (preferences.getInt("is_first_read", 1) == 1)
			handler.postDelayed(new ShowFirstReadTipRunnable(this), 500);
	}

	void initScreenMetrics() {
		// Full screen also drops the status bar allowance to zero, so pages use the whole display
		// height.
		boolean fullScreen = preferences.getInt("is_full_screen", 0) == 1;
		if (fullScreen)
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		else
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// A fixed 25dp is reserved; with density 2.0 on a 1280 px tall display that is 50 px,
		// which gives a pageHeight of 1230.
		statusBarHeight = fullScreen ? 0 : (int) (25 * dm.density);
		pageWidth = screenWidth;
		pageHeight = screenHeight - statusBarHeight;
		frontBitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
		backBitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
		frontCanvas = new Canvas(frontBitmap);
		backCanvas = new Canvas(backBitmap);
	}

	/** Reads the saved appearance and shows the page at ReaderSettings.pageStart. */
	void prepareReading() {
		// The defaults apply only until an appearance has been saved.
		textColor = preferences.getInt("textcolor", -13028311);
		backColor = preferences.getInt("backcolor", -2176083);
		ReaderSettings.defaultBgColor = preferences.getInt("backcovercolor", -2176083);
		fontSize = preferences.getInt("fontsize", 22);
		lineSpacing = preferences.getInt("line_spacing", 10);
		dashLine = preferences.getBoolean("is_dashline", false);
		nightMode = preferences.getBoolean("is_night_mode", false);
		chineseConversion = preferences.getInt("cht_chs", 0);
		dragMode = preferences.getInt("drag_mode", 1);
		// A null path keeps the default typeface in reloadPage.
		fontPath = preferences.getString("Readfun/fonts", null);
		reloadPage();
	}

	/** Lays out the page at ReaderSettings.pageStart again with the current appearance. */
	void reloadPage() {
		// Font size also feeds the next two size arguments, the second being two thirds of it in
		// integer math, so 22 gives 14.
		textLayout = new ReaderSettings(fontSize, pageWidth, pageHeight, fontSize, fontSize * 2 / 3,
				textColor, backColor, 25, lineSpacing, dashLine, highlightSearch);
		// Themes 0 to 2 map in order onto the three paper drawables; other themes and night mode
		// draw on the plain background colour.
		int theme = preferences.getInt("theme", 0);
		int[] papers = { R.drawable.paper_bg, R.drawable.green_paper_bg, R.drawable.yellow_paper_bg };
		if (!nightMode && theme >= 0 && theme < 3)
			textLayout.setBackgroundBitmap(BitmapFactory.decodeResource(getResources(), papers[theme]));
		// A saved path whose file no longer exists is ignored rather than passed to
		// Typeface.createFromFile.
		if (fontPath != null && new File(fontPath).exists())
			textLayout.textPaint.setTypeface(Typeface.createFromFile(fontPath));
		pageView.dragMode = dragMode;
		try {
			// totalPages comes from open; an unreadable file shows a toast and closes the reader
			// without drawing.
			totalPages = textLayout.open(fileName);
		} catch (IOException e) {
			showToast(R.string.reader_cannot_open);
			finish();
			return;
		}
		// Both canvases get the same page, so the page-turn view starts with matching front and
		// back images.
		textLayout.drawPage(frontCanvas, pageHeight, pageWidth, chineseConversion, searchKeyword);
		textLayout.drawPage(backCanvas, pageHeight, pageWidth, chineseConversion, searchKeyword);
		pageView.setBitmaps(frontBitmap, backBitmap);
	}

	void startBackgroundTask() {
		// ChapterParseTask runs on a plain thread, off the UI thread.
		new Thread(new ChapterParseTask(this)).start();
	}

	void showSpotAd() {
		// no ads in the reader
	}

	private void buildMenuPopup() {
		View menu = getLayoutInflater().inflate(R.layout.reader_menu, null);
		menuPopup = new PopupWindow(menu, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		menuPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.reader_popup_bg));
		menu.setFocusableInTouchMode(true);
		menu.setOnKeyListener(new ReaderMenuKeyListener(this));
		// The four grids come in a fixed order (read, settings, more, chapter), and items[i] and
		// listeners[i] must stay aligned with it and with the tab buttons.
		GridView[] grids = new GridView[4];
		int[] items = { R.array.reader_menu_read, R.array.reader_menu_settings,
				R.array.reader_menu_more, R.array.reader_menu_chapter };
		android.widget.AdapterView.OnItemClickListener[] listeners = {
				new ReadBookMenuListener(this), new SettingsMenuListener(this),
				new MenuItemClickListener(this), new ChapterMenuListener(this) };
		for (int i = 0; i < 4; i++) {
			grids[i] = new GridView(this);
			grids[i].setNumColumns(4);
			grids[i].setAdapter(new ArrayAdapter<String>(this, R.layout.reader_menu_item,
					getResources().getStringArray(items[i])));
			grids[i].setOnItemClickListener(listeners[i]);
		}
		menuPager = (ViewPager) menu.findViewById(R.id.menu_pager);
		menuPager.setAdapter(new ViewPagerAdapter(Arrays.<View>asList(grids)));
		Button b0 = (Button) menu.findViewById(R.id.menu_tab0);
		Button b1 = (Button) menu.findViewById(R.id.menu_tab1);
		Button b2 = (Button) menu.findViewById(R.id.menu_tab2);
		Button b3 = (Button) menu.findViewById(R.id.menu_tab3);
		b0.setOnClickListener(new FlipperPage0Listener(this, b0, b1, b2, b3));
		b1.setOnClickListener(new FlipperPage1Listener(this, b0, b1, b2, b3));
		b2.setOnClickListener(new FlipperPage2Listener(this, b0, b1, b2, b3));
		b3.setOnClickListener(new FlipperPage3Listener(this, b0, b1, b2, b3));
		menuPager.setOnPageChangeListener(new FlipperPageChangeListener(this, b0, b1, b2, b3,
				grids[0], grids[1], grids[2], grids[3]));
		// The saved tab is restored. Only the button index is clamped to 0-3, so a stored 5
		// selects the last button while the pager still receives 5.
		flipperPosition = preferences.getInt("flipper_position", 0);
		menuPager.setCurrentItem(flipperPosition);
		new Button[] { b0, b1, b2, b3 }[Math.max(0, Math.min(3, flipperPosition))].setSelected(true);
	}

	/**
	 * Shared builder for the settings popups: full width, content height, focusable, with the
	 * reader popup background.
	 */
	private PopupWindow popup(View view) {
		PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setBackgroundDrawable(getResources().getDrawable(R.drawable.reader_popup_bg));
		return popup;
	}

	private void buildBrightnessPopup() {
		View view = getLayoutInflater().inflate(R.layout.reader_brightness, null);
		rememberBrightness = preferences.getBoolean("is_remember_brt", false);
		defaultBrightness = preferences.getFloat("brightness_float", 0.5f);
		// The remembered level is applied first, so savedBrightness below reads that level rather
		// than the system one.
		if (rememberBrightness)
			setBrightness(defaultBrightness);
		savedBrightness = getScreenBrightness();
		SeekBar seekBar = (SeekBar) view.findViewById(R.id.brightness_seekbar);
		// The bar is offset by 30, so a stored 0.5 gives 127 - 30 = 97.
		seekBar.setProgress((int) (defaultBrightness * 255) - 30);
		seekBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
		rememberCheckBox = (CheckBox) view.findViewById(R.id.brightness_remember);
		rememberCheckBox.setChecked(rememberBrightness);
		rememberCheckBox.setOnCheckedChangeListener(new RememberBrightnessCheckListener(this));
		view.findViewById(R.id.brightness_save).setOnClickListener(new BrightnessSaveClickListener(this));
		view.findViewById(R.id.brightness_reset).setOnClickListener(new BrightnessResetClickListener(this));
		brightnessPopup = popup(view);
	}

	/**
	 * A negative screenBrightness means the window follows the system setting, and that case is
	 * reported as 0.5.
	 */
	float getScreenBrightness() {
		float value = getWindow().getAttributes().screenBrightness;
		return value < 0 ? 0.5f : value;
	}

	void setBrightness(float value) {
		LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = value;
		getWindow().setAttributes(lp);
	}

	void showThemePopup() {
		View view = getLayoutInflater().inflate(R.layout.reader_theme, null);
		flipper = (ViewFlipper) view.findViewById(R.id.theme_flipper);
		List<Theme> themes = new ArrayList<Theme>();
		// Seven themes come from the parallel backs and texts arrays; the first three share one
		// background colour because they draw on paper pictures.
		int[] backs = { -2176083, -2176083, -2176083, 0xFFFFFFFF, 0xFFCCE8CF, 0xFFFAF9DE, 0xFF1E1E1E };
		int[] texts = { -13028311, -10877660, -16777216, 0xFF000000, 0xFF1B3A1F, 0xFF4A3A1A, 0xFFB0B0B0 };
		for (int i = 0; i < backs.length; i++) {
			Theme theme = new Theme();
			theme.setTheme(i);
			theme.setBackColor(backs[i]);
			theme.setBackCoverColor(backs[i]);
			theme.setTextColor(texts[i]);
			// Only indices 0-2 are picture themes, matching the three paper drawables that
			// reloadPage picks by theme number.
			theme.setPic(i < 3);
			themes.add(theme);
		}
		ListView list = (ListView) view.findViewById(R.id.theme_list);
		ThemeAdapter adapter = new ThemeAdapter(this, themes);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new ThemeItemClickListener(this, themes, adapter));
		((ViewGroup) view.findViewById(R.id.theme_back_picker)).addView(
				new ColorPickerView(this, new BackgroundColorPickerListener(this)));
		((ViewGroup) view.findViewById(R.id.theme_text_picker)).addView(
				new ColorPickerView(this, new TextColorPickerListener(this)));
		Button t1 = (Button) view.findViewById(R.id.theme_tab1);
		Button t2 = (Button) view.findViewById(R.id.theme_tab2);
		Button t3 = (Button) view.findViewById(R.id.theme_tab3);
		t1.setOnClickListener(new TabOneClickListener(this, t1, t2, t3));
		t2.setOnClickListener(new TabTwoClickListener(this, t1, t2, t3));
		t3.setOnClickListener(new TabThreeClickListener(this, t1, t2, t3));
		t1.setSelected(true);
		// Each opening starts again on the first tab.
		selectedTheme = 0;
		view.findViewById(R.id.theme_close).setOnClickListener(new DismissThemePopupClickListener(this));
		// Only built here; the caller shows it.
		themePopup = popup(view);
	}

	/**
	 * Both animations slide in from the left and differ only in how the outgoing view leaves.
	 */
	void setPrevAnimation() {
		flipper.setInAnimation(this, android.R.anim.slide_in_left);
		flipper.setOutAnimation(this, android.R.anim.slide_out_right);
	}

	void setNextAnimation() {
		flipper.setInAnimation(this, android.R.anim.slide_in_left);
		flipper.setOutAnimation(this, android.R.anim.fade_out);
	}

	private PopupWindow seekPopup(int max, int progress, SeekBar.OnSeekBarChangeListener listener,
			View.OnClickListener close, TextView label) {
		View view = getLayoutInflater().inflate(R.layout.reader_seek, null);
		((ViewGroup) view).addView(label, 0);
		SeekBar seekBar = (SeekBar) view.findViewById(R.id.seek_bar);
		seekBar.setMax(max);
		seekBar.setProgress(progress);
		seekBar.setOnSeekBarChangeListener(listener);
		view.findViewById(R.id.seek_close).setOnClickListener(close);
		return popup(view);
	}

	void showFontSizePopup() {
		TextView label = new TextView(this);
		label.setText(getString(R.string.font_size_left) + ":" + fontSize);
		// The bar runs 0-45 with an offset of 15, so the default size of 22 shows as 7.
		fontSizePopup = seekPopup(45, fontSize - 15, new FontSizeSeekBarListener(this, label),
				new DismissFontSizePopupClickListener(this), label);
	}

	void showLineSpacingPopup() {
		TextView label = new TextView(this);
		label.setText(getString(R.string.line_spacing) + ":" + lineSpacing);
		// Line spacing uses the bar value directly, from 0 to 40.
		lineSpacingPopup = seekPopup(40, lineSpacing, new LineSpacingSeekBarListener(this, label),
				new DismissLineSpacingPopupClickListener(this), label);
	}

	// .ttf files in Readfun/fonts on the card and in /system/fonts
	void showFontPopup() {
		// fonts and names are parallel lists, so the click listener can map a row position back to
		// the full path.
		List<String> fonts = new ArrayList<String>();
		List<String> names = new ArrayList<String>();
		File[] dirs = { new File(Environment.getExternalStorageDirectory(), "Readfun/fonts"),
				new File("/system/fonts") };
		for (File dir : dirs) {
			// listFiles returns null for a missing or unreadable folder, which is then skipped.
			File[] files = dir.listFiles();
			if (files != null)
				for (File f : files)
					if (f.getName().toLowerCase().endsWith(".ttf")) {
						fonts.add(f.getAbsolutePath());
						names.add(f.getName());
					}
		}
		View view = getLayoutInflater().inflate(R.layout.reader_font, null);
		ListView list = (ListView) view.findViewById(R.id.font_list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(new FontFileItemClickListener(this, fonts));
		view.findViewById(R.id.font_reset).setOnClickListener(new ResetFontClickListener(this));
		view.findViewById(R.id.font_close).setOnClickListener(new DismissFontPopupClickListener(this));
		fontPopup = popup(view);
	}

	void showSearchPopup() {
		View view = getLayoutInflater().inflate(R.layout.reader_search, null);
		EditText keyword = (EditText) view.findViewById(R.id.search_keyword);
		view.findViewById(R.id.search_next).setOnClickListener(new SearchNextClickListener(this, keyword));
		view.findViewById(R.id.search_prev).setOnClickListener(new SearchPreviousClickListener(this, keyword));
		view.findViewById(R.id.search_clear).setOnClickListener(new ReaderClearTextClickListener(this, keyword));
		view.findViewById(R.id.search_close).setOnClickListener(new DismissSearchPopupClickListener(this));
		searchPopup = popup(view);
		// Closing search by any means goes through PopupDismissListener.
		searchPopup.setOnDismissListener(new PopupDismissListener(this));
	}

	void fillProgressPopup() {
		View view = getLayoutInflater().inflate(R.layout.reader_progress, null);
		// These fields are replaced on every call, so jumpToPercent reads whichever progress popup
		// was built last.
		integerInput = (EditText) view.findViewById(R.id.progress_integer);
		fractionInput = (EditText) view.findViewById(R.id.progress_fraction);
		progressText = (TextView) view.findViewById(R.id.progress_text);
		progressSeekBar = (SeekBar) view.findViewById(R.id.progress_seekbar);
		progressSeekBar.setOnSeekBarChangeListener(new ProgressSeekBarListener(this));
		view.findViewById(R.id.progress_go).setOnClickListener(new JumpToPercentClickListener(this));
		view.findViewById(R.id.progress_close).setOnClickListener(new DismissProgressPopupClickListener(this));
		progressPopup = popup(view);
	}

	/** Jumps to the percent typed in the progress popup. */
	void jumpToPercent() {
		try {
			// The two fields are joined with a dot: "37" and "5" give 37.5, an empty fraction
			// gives "37.", which parses as 37.0, and two empty fields throw.
			jumpPercent = Float.parseFloat(integerInput.getText() + "." + fractionInput.getText());
		} catch (NumberFormatException e) {
			showToast(R.string.reader_bad_percent);
			return;
		}
		// Both bounds are inclusive, so 0 and 100 are accepted.
		if (jumpPercent < 0 || jumpPercent > 100) {
			showToast(R.string.reader_bad_percent);
			return;
		}
		Message msg = handler.obtainMessage();
		msg.what = R.id.seekbar;
		// The percent travels to the handler boxed as a Float in msg.obj.
		msg.obj = jumpPercent;
		handler.sendMessage(msg);
	}

	/** Saves the current place as a bookmark. */
	void saveHistory() throws Exception {
		// Uses the global page start and encoding in ReaderSettings, so a page must have been laid
		// out first.
		BookMarkRecord record = new BookMarkRecord();
		record.names = bookName;
		record.path = fileName;
		record.page = ReaderSettings.pageStart;
		// The preview is the first non-blank line of the page, then two spaces, then the layout's
		// percent text.
		record.preview = pagePreview() + "  " + textLayout.getPercentText();
		record.code = ReaderSettings.encoding;
		record.url = url;
		bookmarkDao.insert(record);
		showToast(R.string.reader_bookmark_saved);
	}

	private String pagePreview() {
		// Lines are trimmed, and a page with only blank lines gives "".
		for (String line : textLayout.lines)
			if (line.trim().length() > 0)
				return line.trim();
		return "";
	}

	// the place goes to the history table when the reader closes
	private void saveShelfPlace() {
		// If the first layout never ran, nothing was opened and there is no place to save.
		if (textLayout == null)
			return;
		BookEntry entry = new BookEntry();
		entry.title = bookName;
		// Every history row is scanned, and the last one with the same path supplies the title;
		// with no match, bookName is kept.
		for (BookEntry shelf : historyDao.queryAll())
			if (fileName.equals(shelf.path))
				entry.title = shelf.title;
		entry.path = fileName;
		entry.page = ReaderSettings.pageStart;
		entry.preview = textLayout.getPercentText();
		entry.code = ReaderSettings.encoding;
		entry.url = url;
		historyDao.insert(entry);
	}

	/**
	 * Presence depends only on the package lookup, and flags of 0 ask for no extra package
	 * details.
	 */
	boolean isTtsInstalled() {
		try {
			getPackageManager().getPackageInfo("com.snda.tts.service", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Reads the page aloud through the TTS app, binding to it first. */
	void startTts() {
		// Without a service, the method binds and posts one retry. The retry calls startTts again
		// only if ttsService is already set when it runs, and nothing here schedules another.
		if (ttsService == null) {
			ttsConnection = new TtsServiceConnection(this);
			bindService(new Intent("com.snda.tts.service.TtsService").setPackage("com.snda.tts.service"),
					ttsConnection, BIND_AUTO_CREATE);
			handler.post(new Runnable() {
				public void run() {
					if (ttsService != null)
						startTts();
				}
			});
			return;
		}
		StringBuilder text = new StringBuilder();
		// Page lines are joined with no separator between them.
		for (String line : textLayout.lines)
			text.append(line);
		ttsService.speak("com.dordevio.activity.caller", text.toString());
	}

	void stopTts() {
		if (ttsService != null)
			ttsService.stop("com.dordevio.activity.caller");
		// The flags are cleared even when no service was ever bound.
		ttsSpeaking = false;
		pageView.setSpeaking(false);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees every activity touch event, but its result does not affect the return
		// value.
		gestureDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// The menu key opens the menu along the bottom and consumes the key.
			menuPopup.showAtLocation(pageView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			return true;
		}
		if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)
				&& preferences.getBoolean("use_volume_flip", true) && !autoScrolling) {
			// Volume down turns forward and volume up turns back; "use_volume_flip" defaults to
			// on.
			turnPage(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// volume keys used for turning make no sound change
		if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)
				&& preferences.getBoolean("use_volume_flip", true))
			return true;
		return super.onKeyUp(keyCode, event);
	}

	private void turnPage(boolean forward) {
		try {
			// A read error is only printed, and the end checks and redraw still run on whatever
			// state the layout is left in.
			if (forward)
				textLayout.nextPage(chineseConversion, searchKeyword);
			else
				textLayout.previousPage(chineseConversion, searchKeyword);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Checked after the move: on the last or first page a toast shows and the bitmaps stay as
		// they were.
		if (forward ? textLayout.isAtEnd() : textLayout.isFirstPage()) {
			showToast(forward ? R.string.reader_last_page : R.string.page_first_page);
			return;
		}
		textLayout.drawPage(frontCanvas, pageHeight, pageWidth, chineseConversion, searchKeyword);
		textLayout.drawPage(backCanvas, pageHeight, pageWidth, chineseConversion, searchKeyword);
		pageView.setBitmaps(frontBitmap, backBitmap);
	}

	/** Builds the last-page share box once and loads the signed-in Weibo user into it. */
	void showSharePopup() {
		// Built once and reused, so the text and listeners persist between openings.
		if (sharePopup == null) {
			View v = getLayoutInflater().inflate(R.layout.weibo_share_popup, null);
			avatarView = (ImageView) v.findViewById(R.id.share_avatar);
			userNameView = (TextView) v.findViewById(R.id.share_user_name);
			userInfoView = (TextView) v.findViewById(R.id.share_user_desc);
			EditText text = (EditText) v.findViewById(R.id.share_text);
			Button send = (Button) v.findViewById(R.id.share_send);
			text.addTextChangedListener(new WordCountTextWatcher(this, text, (TextView) v.findViewById(R.id.share_count), send));
			// The text starts as the book name in Chinese title brackets, and this setText also
			// fires the word-count watcher.
			text.setText("《" + bookName + "》");
			send.setOnClickListener(new ShareWeiboClickListener(this, text));
			v.findViewById(R.id.share_clear).setOnClickListener(new ReaderClearTextClickListener(this, text));
			v.findViewById(R.id.share_close).setOnClickListener(new DismissShareClickListener(this));
			sharePopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		}
		// Runs on every call. A stored uid that is not a number makes Long.parseLong throw, and
		// the result comes back through ReadBookUserRequestListener.
		new UsersAPI(accessToken).show(Long.parseLong(AccessTokenKeeper.getUid(this)), new ReadBookUserRequestListener(this));
	}

	/** The extension of an image URL with its dot (".jpg"), as the image cache names the file. */
	String getImageSuffix(String imageUrl) {
		return AsyncImageLoader.imageSuffix(imageUrl);
	}

	@Override
	protected void onDestroy() {
		// Pending messages and runnables are dropped first, so none run against a destroyed
		// activity.
		handler.removeCallbacksAndMessages(null);
		unregisterReceiver(ttsReceiver);
		// ttsConnection is set only once startTts has bound the service.
		if (ttsConnection != null)
			unbindService(ttsConnection);
		// The reading place is recorded before super.onDestroy.
		saveShelfPlace();
		super.onDestroy();
	}
}
