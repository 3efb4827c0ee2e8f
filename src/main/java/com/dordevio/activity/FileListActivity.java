/*
 * Lists files for a reading app. Browsing a directory fills two parallel lists, names and paths,
 * with its subfolders and with files whose extension is in a fixed set, and the adapter is built
 * on those lists. An SD-card scan or a name search instead walks a folder tree on a new thread and
 * posts each hit to the handler as a Message. openBook detects the text encoding from the first
 * bytes of a file, saves the file's folder as the next start path, and starts ReadBookActivity.
 * onCreate reads title, rootPath and url from the intent extras and picks currentPath before
 * initViews builds the list.
 */
package com.dordevio.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dordevio.R;
import com.dordevio.adapter.FileListAdapter;
import com.dordevio.adapter.StringListAdapter;
import com.dordevio.reader.ReaderSettings;
import com.dordevio.util.BookFileReader;
import com.dordevio.util.EncodingDetector;
import com.dordevio.util.StorageHelper;
import com.umeng.fb.NotificationType;
import com.umeng.fb.UMFeedbackService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 显示文件列表的Activity。主要分两种显示类型： 1. 显示本地目录下的所有文件。 2.
 * 显示SD卡上所有txt文件，以便用户不用单独一层层寻找到某个文件。 <br/>
 * 并负责文件列表的显示，文件列表的加载和搜索。
 */
public class FileListActivity extends MainActivity {

	/**
	 * Compared with the label_clear_files string to choose both the bottom button's label and the
	 * action onClick takes for it.
	 */
	private String title;
	/**
	 * Passed on to the reader only when non-empty; onCreate resets it to "" when the extras cannot
	 * be read.
	 */
	private String url = "";
	private String encoding;

	// 显示当前路径
	private TextView pathText;

	private Button searchButton;
	private Button speechButton;
	// 搜索文件列表
	EditText searchInput;
	Bundle savedExtras;
	int pendingCount = 0;
	/**
	 * names and paths stay index-aligned: entry i of each describes the same row, so every method
	 * that edits one edits the other in the same order.
	 */
	List<String> names = new ArrayList<String>();
	List<String> paths = new ArrayList<String>();
	ListView fileList;

	FileListAdapter adapter;
	/**
	 * collectTextFiles posts only .txt files strictly larger than this; with the default of 0,
	 * empty files are skipped.
	 */
	long minFileSize;
	private BookFileReader reader;
	File rootFile;
	File selectedFile;
	int longClickPosition;
	String folderPath;
	StorageHelper storage;

	String sdCardPath = Environment.getExternalStorageDirectory()
			.getAbsolutePath();
	private String rootPath = "/";
	/**
	 * The directory loadDirectory lists and refreshFileList reloads; onBackPressed moves it up one
	 * level.
	 */
	String currentPath = "/";

	List<String> speechResults = new ArrayList<String>();

	/**
	 * Background walks post their results here, so the lists are changed on the thread that owns
	 * the handler.
	 */
	Handler handler = new FileListHandler(this);

	/**
	 * 递归搜索文件列表。
	 * 
	 * @param folder
	 *            要搜索的文件夹。
	 * @param currentRecursive
	 *            当前的递归深度。
	 */
	void collectTextFiles(File folder, int currentRecursive) {
		// Each .txt hit is posted as its own FILE_MSG_SORTING_SIZE message carrying the File,
		// rather than being added to the lists from this thread.
		try {
			// listFiles returns null for a folder that cannot be read, and such a folder is then
			// skipped.
			File children[] = folder.listFiles();
			if (children != null && children.length > 0) {
				for (File f : children) {
					if (f.isDirectory()) {
						collectTextFiles(f, currentRecursive + 1);
					} else {
						// The extension is the text after the last dot, lower-cased: "a.TXT" gives
						// "txt", and a name with no dot gives the whole name, so it never matches.
						String ext = f.getName()
								.substring(f.getName().lastIndexOf(".") + 1,
										f.getName().length()).toLowerCase();
						if (ext.equalsIgnoreCase("txt")) {
							if (f.length() > minFileSize) {
								Message msg = new Message();
								msg.what = R.id.FILE_MSG_SORTING_SIZE;
								msg.obj = f;
								handler.sendMessage(msg);
							}
						}
					}
				}
			}
			// Only the outermost call, at depth 0, closes the progress dialog and checks for an
			// empty result, so both happen once, after the whole tree has been walked.
			if (currentRecursive == 0) {
				hideLoading();
				// the handler checks for an empty list once the hits queued before this are in
				Message msg = new Message();
				msg.what = R.id.FILE_MSG_SCAN_NONE;
				handler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取文件列表。
	 * 
	 * @param file
	 *            当前要搜索的文件。
	 * @param currentRecursive
	 *            当前的递归深度。
	 */
	final void searchFiles(File file, final int currentRecursive,
			String searchKey) {
		try {
			File children[] = file.listFiles();
			if (children.length > 0) {
				for (File f : children) {
					if (f.isDirectory()) {
						searchFiles(f, currentRecursive + 1, searchKey);
					} else {
						// The match is case-sensitive and may fall anywhere in the name: key
						// "book" matches "mybook.txt" but not "Book.txt".
						int matchIndex = f.getName().indexOf(searchKey);
						System.out.print(matchIndex);
						if (f.getName().indexOf(searchKey) > -1) {
							Message msg = handler.obtainMessage();
							// A match carries its File as obj; a non-match posts
							// FILE_MSG_SORTING_FINISHED_SIZE with no obj.
							msg.what = R.id.FILE_MSG_IS_FILE_SIZE;
							msg.obj = f;
							handler.sendMessage(msg);
						} else {
							Message msg = handler.obtainMessage();
							msg.what = R.id.FILE_MSG_SORTING_FINISHED_SIZE;
							handler.sendMessage(msg);
						}
					}
				}
			}
			// Only the outermost call hides the progress dialog and posts FILE_MSG_SWITCH; each
			// nested folder posts FILE_MSG_SORTING_FINISHED_SIZE when its walk ends.
			if (currentRecursive == 0) {
				hideLoading();
				Message msg = handler.obtainMessage();
				msg.what = R.id.FILE_MSG_SWITCH;
				handler.sendMessage(msg);
			} else {
				Message msg = handler.obtainMessage();
				msg.what = R.id.FILE_MSG_SORTING_FINISHED_SIZE;
				handler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void startSearch(File file, String searchKey) {
		// Both lists are emptied first so the posted hits build a fresh result list; the walk
		// itself runs in FileListLoadRunnable on a new thread.
		names.clear();
		paths.clear();
		new Thread(new FileListLoadRunnable(this, file, searchKey)).start();
	}

	/**
	 * Builds the rows for one directory on the calling thread; callers must call
	 * adapter.notifyDataSetChanged afterwards, as refreshFileList and onBackPressed do.
	 */
	void loadDirectory(String path) {
		names.clear();
		paths.clear();
		pathText.setText(path);
		File file = new File(path);
		// A missing path is created with its parents; if that fails, listFiles returns null and
		// the list stays empty apart from the fixed rows.
		if (!file.exists()) {
			file.mkdirs();
		}
		File[] files = file.listFiles();
		if (files != null) {
			for (int len = 0; len < files.length; len++) {
				File f = files[len];
				if (f.isDirectory()) {
					names.add(f.getName());
					paths.add(f.getPath());
				}
				String ext = "";
				// A name with exactly one dot takes the part after it, so ".txt" gives "txt"; any
				// other name takes the text after its last dot, so "a.b.zip" gives "zip".
				if (f.getName().split("\\.").length == 2) {
					ext = f.getName().split("\\.")[1];
					if ("txt".equalsIgnoreCase(ext) || "rar".equalsIgnoreCase(ext) || "zip".equalsIgnoreCase(ext) || "java".equalsIgnoreCase(ext) || "c".equalsIgnoreCase(ext) || "h".equalsIgnoreCase(ext) || "ttf".equalsIgnoreCase(ext)) {
						names.add(f.getName());
						paths.add(f.getPath());
					}
				} else {
					ext = f.getName().substring(f.getName().lastIndexOf(".") + 1,f.getName().length()).toLowerCase();
					if ("txt".equalsIgnoreCase(ext) || "rar".equalsIgnoreCase(ext) || "zip".equalsIgnoreCase(ext) || "java".equalsIgnoreCase(ext) || "c".equalsIgnoreCase(ext) || "h".equalsIgnoreCase(ext) || "ttf".equalsIgnoreCase(ext)) {
						names.add(f.getName());
						paths.add(f.getPath());
					}
				}
			}
			// Only paths is sorted; names is then rebuilt from the sorted paths so that row i
			// still pairs a name with its own path.
			FileNameComparator fileNameComparator = new FileNameComparator(this);
			Collections.sort(paths, fileNameComparator);
			names.clear(); // names follow the sorted paths
			for (String p : paths) names.add(new File(p).getName());
		}
		// Outside "/", two fixed rows are put in front: row 0 points to "/" and row 1 to the
		// parent, for example "/sdcard" when listing "/sdcard/books". onBackPressed relies on this
		// layout.
		if (!path.equals("/")) {
			names.add(0, "b1");
			paths.add(0, "/");
			names.add(1, "b2");
			paths.add(1, file.getParent() == null ? "/" : file.getParent());
		}
	}

	/**
	 * 使用循环遍历找到SD卡上所有的TXT文件。
	 */
	void extractArchive(final File file) {
		// Unpacking runs in UnzipTask on a new thread, so this returns at once.
		new Thread(new UnzipTask(this, file)).start();
	}

	void openFile(File f) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(android.content.Intent.ACTION_VIEW);
		String type = getMimeType(f);
		Uri contentUri = Uri.fromFile(f);
		intent.setDataAndType(contentUri, type);
		startActivity(intent);
	}

	/**
	 * 获取文件Mimetype
	 */
	private String getMimeType(File f) {
		String type = "";
		String fName = f.getName();
		String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length())
				.toLowerCase();
		if (end.equals("m4a") || end.equals("mp3") || end.equals("mid")
				|| end.equals("xmf") || end.equals("ogg") || end.equals("wav")) {
			type = "audio";
		} else if (end.equals("3gp") || end.equals("mp4")) {
			type = "video";
		} else if (end.equals("jpg") || end.equals("gif") || end.equals("png")
				|| end.equals("jpeg") || end.equals("bmp")) {
			type = "image";
		} else {
			type = "*";
		}
		type += "/*";
		return type;
	}

	/**
	 * 文件删除。
	 * 
	 * @param file
	 *            指向要删除的文件夹。
	 */
	void deleteRecursively(File file) {
		// Children are deleted before their folder because File.delete fails on a non-empty
		// directory; a path that is neither a file nor a directory is left alone.
		if (file.isFile()) {
			file.delete();
		} else if (file.isDirectory()) {
			File[] children = file.listFiles();
			if (children != null && children.length != 0) {
				for (File f : children) {
					deleteRecursively(f);
				}
				file.delete();
			} else {
				file.delete();
			}
		}
	}

	final void openBook(String fileName) {
		// Only the first 400 bytes are read. The detector's result is used as an index into
		// EncodingDetector.ENCODINGS.
		byte[] bts = new byte[400];
		// A read failure is only logged; detection still runs on the buffer.
		try {
			reader = new BookFileReader(fileName);
			reader.read(bts);
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		EncodingDetector detector = new EncodingDetector();
		int i = detector.detect(bts);
		encoding = EncodingDetector.ENCODINGS[i];
		// The reader gets its encoding and start page from these static fields, so they are set
		// before the activity starts; pageStart 0 opens the book at its beginning.
		ReaderSettings.encoding = encoding;
		ReaderSettings.pageStart = 0;
		File f = new File(fileName);
		// onCreate reads "root_path" as the next start directory unless rootPath contains
		// "Readfun/books".
		if (f.getParent() != null) {
			preferences.edit().putString("root_path", f.getParent()).commit();
		}
		Intent intent = new Intent(this, ReadBookActivity.class);
		Bundle b = new Bundle();
		b.putString("fileName", fileName);
		if (!TextUtils.isEmpty(url)) {
			b.putString("url", url);
		}
		intent.putExtras(b);
		startActivity(intent);
	}

	final void initViews() {
		searchInput = (EditText) findViewById(R.id.file_list_query_input);
		pathText = (TextView) findViewById(R.id.file_list_path_info);
		searchInput.setOnClickListener(this);;
		searchButton = (Button) findViewById(R.id.file_list_query_submit);
		searchButton.setOnClickListener(this);
		speechButton = (Button) findViewById(R.id.btn_speech);
		speechButton.setOnClickListener(this);
		
		fileList = (ListView) findViewById(R.id.file_list);

		adapter = new FileListAdapter(this, names, paths);
		rootFile = new File(File.separator);
		// The first directory is loaded before setAdapter, so the list has its rows when it is
		// first drawn.
		loadDirectory(currentPath);
		fileList.setAdapter(adapter);
		fileList.setOnItemClickListener(new FileListItemOpenListener(this));
		fileList.setOnCreateContextMenuListener(
				new FileContextMenuListener(this));
		fileList.setOnItemLongClickListener(new FileItemLongClickListener(this));
	}

	/**
	 * Empties both lists and tells the adapter, leaving a blank list for a scan or search to fill.
	 */
	final void resetFileList() {
		names.clear();
		paths.clear();
		adapter.notifyDataSetChanged();
	}

	final void refreshFileList() {
		loadDirectory(currentPath);
		adapter.notifyDataSetChanged();
	}

	/** Opens any file as text in the reader. */
	final void performAction(File f) {
		openBook(f.getAbsolutePath());
	}

	final void refreshInBackground() {
		// The work runs in FileListSaveRunnable on a new thread, so this returns at once.
		new Thread(new FileListSaveRunnable(this)).start();
	}

	private void startVoiceSearch() {
		try {
			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);  
			intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getResources().getString(R.string.search_voice_prompt));
			// onActivityResult checks this same request code before reading the results.
			startActivityForResult(intent, 1234);
		} catch (Exception e) {
			// Catches the failure when no activity can handle the speech intent, and tells the
			// user with a toast.
			e.printStackTrace();
			showToast(R.string.search_voice_msg_quiet);
		}
	}

	final void scanSdCard() {
		// Both lists are emptied before FileListRootRunnable starts on a new thread, so scan
		// results replace the current listing.
		names.clear();
		paths.clear();
		new Thread(new FileListRootRunnable(this)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1234 && resultCode == RESULT_OK) {
			// The spoken phrases replace the file adapter, and item clicks now go to
			// FileListItemClickListener instead of opening files.
			speechResults = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			StringListAdapter mListAdapter = new StringListAdapter(this,
					speechResults);
			fileList.setAdapter(mListAdapter);
			fileList.setOnItemClickListener(new FileListItemClickListener(this));
		}
	}

	@Override
	public void onBackPressed() {
		// Row 0 is "/" only in a listing loadDirectory made outside the root, so back then loads
		// the parent held in row 1. An empty list, a root listing or a search result closes the
		// activity.
		if (paths != null && paths.size() == 0) {
			finish();
		} else {
			if (paths != null && paths.size() > 0
					&& paths.get(0).equalsIgnoreCase("/")) {
				currentPath = paths.get(1);
				loadDirectory(currentPath);
				adapter.notifyDataSetChanged();
			} else {
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ButtonHeaderLeft:
			startActivity(new Intent(this, HomeActivity.class));
			finish();
			break;
		case R.id.btn_speech:
			startVoiceSearch();
			break;
		case R.id.file_list_query_submit:
			// 搜索句柄
			String query = searchInput.getText().toString().trim();
			// An empty or blank query only shows a toast; otherwise a dialog asks whether to
			// search the whole SD card or just the current folder.
			if (!TextUtils.isEmpty(query)) {
				inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("搜索").setIcon(R.drawable.ic_alert_findbook)
						.setMessage("选择您的搜索类型，是需要搜整个SD卡还是搜索当前目录呢？")
						.setPositiveButton("SD卡", new SearchStorageListener(this,query))
						.setNeutralButton("当前目录",new SearchCurrentFolderListener(this, query))
						.setNegativeButton(R.string.cancle, null).show();
			} else {
				showToast(R.string.msg_null_query);
			}
			break;
		case R.id.ButtonHeaderRight:
			new AlertDialog.Builder(this).setTitle(R.string.file_list_scan_sdcard_msg).setIcon(R.drawable.ic_alert_findbook)
					.setMessage(R.string.file_list_scan_sdcard_desc)
					.setPositiveButton(R.string.confirm,new FileListConfirmListener(this))
					.setNegativeButton(R.string.cancle,new FileListCancelListener(this))
					.show();
			break;
		case R.id.ButtonBottomButton:
			// 批量删除，或者设置文件上限。
			if (getResources().getString(R.string.label_clear_files).equals(title)) {		
				new AlertDialog.Builder(this).setTitle(R.string.warning)
						.setIcon(R.drawable.ic_alert_findbook)
						.setMessage(R.string.lost_data_file_warning)
						.setPositiveButton(R.string.confirm,new FileListBatchDeleteListener(this))
						.setNegativeButton(R.string.cancle,new FileListDismissListener(this)).show();
			} else {
				EditText editText = new EditText(this);		
				editText.setInputType(InputType.TYPE_CLASS_NUMBER);
				editText.setText("");
				new AlertDialog.Builder(this).setTitle(R.string.book_file_size_limit)
						.setIcon(R.drawable.ic_alert_findbook)
						.setMessage(R.string.msg_book_file_size_limit)
						.setView(editText)
						.setPositiveButton(R.string.confirm,new FileListSizeLimitListener(this, editText))
						.setNegativeButton(R.string.cancle,null)
						.show();
			}
			break;
		}
		// Every click is also passed to MainActivity, after the cases above have run.
		super.onClick(v);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Deletion happens only through FileDeleteConfirmListener, after the user confirms.
		case R.id.context_menu_item_delete_file:
			new AlertDialog.Builder(this).setTitle(R.string.context_menu_item_delete_title)
					.setIcon(R.drawable.ic_alert_findbook)
					.setMessage(R.string.context_menu_item_delete_message)
					.setPositiveButton(R.string.confirm,new FileDeleteConfirmListener(this))
					.setNegativeButton(R.string.cancle,new CancelDialogListener(this)).show();
			break;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.file_list);
		initViews(this);
		new Bundle();
		Bundle bundle = getIntent().getExtras();
		// When the intent has no extras, getString on the null bundle throws, and the defaults in
		// the catch block apply.
		try {
			title = bundle.getString("title");
			rootPath = bundle.getString("rootPath");
			url = bundle.getString("url");
		} catch (Exception e) {
			title = getResources().getString(R.string.file_list_base_path);
			url = "";
			rootPath = "/";
			e.printStackTrace();
		}
		// A rootPath under "Readfun/books" always opens there; any other start resumes at the
		// folder saved by openBook, falling back to rootPath.
		if (rootPath.contains("Readfun/books")) {
			currentPath = rootPath;
		} else {
			currentPath = preferences.getString("root_path", rootPath);
		}
		setTitleText(title);
		if (getString(R.string.label_clear_files).equals(title)) {
			showBottomButton(R.string.clear_files_label);
		}else {
			showBottomButton(R.string.scan_sdcard_label);
		}
		showDefaultLeftButton();
		showRightButton(R.string.filelist_oneclick_import);
		storage = new StorageHelper(this);
		UMFeedbackService.setFeedBackListener(feedbackListener);
		UMFeedbackService.enableNewReplyNotification(this, NotificationType.NotificationBar);
		// Called after currentPath is chosen, so the first listing shows the right folder.
		initViews();
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item ids 2 to 6 are the ones onOptionsItemSelected switches on.
		menu.add(0, 2, 1, R.string.nav_menu_bookrack_label).setIcon(R.drawable.ic_files);
		menu.add(0, 3, 2, R.string.label_menu_search).setIcon(R.drawable.ic_search);
		menu.add(0, 4, 3, R.string.nav_menu_preferences_label).setIcon(R.drawable.ic_setting);
		menu.add(0, 5, 4, R.string.menu_feedback).setIcon(R.drawable.umeng_fb_ic_accounts);
		menu.add(0, 6, 5, R.string.filelist_mydownload);
		return true;
	}
	
	@Override
	public void onOptionsMenuClosed(Menu menu) {
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 4:
			new AlertDialog.Builder(this).setIcon(R.drawable.ic_alert_findbook)
					.setTitle(R.string.nav_menu_preferences_label)
					.setMessage(R.string.options_menu_settings_desc)
					.setPositiveButton(R.string.confirm, new DismissDialogListener(this)).show();
			break;
		case 5:
			UMFeedbackService.openUmengFeedbackSDK(this);
			UMFeedbackService.setGoBackButtonVisible();
			break;
		case 3:
			Intent sttActivityIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			PackageManager pm = getPackageManager();
			List<ResolveInfo> activities = pm.queryIntentActivities(sttActivityIntent, 0);
			// With no speech recognizer, the voice button is disabled and a toast is shown;
			// startVoiceSearch is still called, and its catch block handles the missing activity.
			if (activities.size() != 0) {
				speechButton.setOnClickListener(this);
			} else {
				speechButton.setEnabled(false);
				showToast(R.string.search_voice_msg_quiet);
			}
			startVoiceSearch();
			break;
		case 2:
			startActivity(new Intent(this, HomeActivity.class));
			break;
		case 6:
			startActivity(new Intent(this, MyDownLoadActivity.class));
			break;
		}
		// Returns false for every item, including the ones handled above.
		return false;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return true;
	}
}
