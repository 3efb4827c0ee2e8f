/*
 * Book detail screen. onCreate wires the buttons and, when the network is up, starts a
 * BookDetailTask that reports to BookDetailHandler. showBookInfo reads book, fills the text and
 * cover, then chains the recommendation and first comment-page requests. Until book is set, every
 * click except the header's left button is ignored. Reading online requires the agreement flag in
 * preferences and otherwise shows an agreement popup first. Downloading gathers links into a popup
 * built by showDownloadPopup.
 */
package com.dordevio.bookcity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldanex.open.Caldanex;
import com.dordevio.R;
import com.dordevio.activity.MainActivity;
import com.dordevio.activity.OnlineActivity;
import com.dordevio.adapter.BookLinkAdapter;
import com.dordevio.caldanex.Book;
import com.dordevio.caldanex.BookLink;
import com.dordevio.caldanex.RecResult;
import com.dordevio.net.BookDetailTask;
import com.dordevio.net.CommentListTask;
import com.dordevio.net.RecommendTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 书籍详情: the book of extra "bookId" with its cover, six recommendations and comment count;
 * read online (behind the agreement popup) and the download links popup.
 */
public class BookDetail extends MainActivity {

	/**
	 * Stays null until the detail request has delivered; onClick checks it before any book action.
	 */
	Book book;
	int bookId;
	Handler handler = new BookDetailHandler(this);
	final List<BookLink> bookLinks = new ArrayList<BookLink>();
	/**
	 * downloadPopup is rebuilt by each showDownloadPopup call, and agreementPopup by each
	 * readOnline call made without agreement.
	 */
	PopupWindow downloadPopup, agreementPopup;
	TextView popupAnchor;
	View recommendLayout, noRecommendView, commentLayout;
	int commentCount;
	WebView webView;
	// download url, directory, cover url, file type
	String downloadUrl, storagePath, coverUrl, ext;
	TextView nameView;
	/**
	 * The six slot ids in display order. Slot i pairs with listeners[i] in showRecommendations.
	 */
	private static final int[] REC_VIEWS = { R.id.BookDetailRec1, R.id.BookDetailRec2, R.id.BookDetailRec3,
			R.id.BookDetailRec4, R.id.BookDetailRec5, R.id.BookDetailRec6 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookdetail_activity);
		Caldanex.init(this, "YOUR_CALDANEX_APP_KEY");
		bookId = getIntent().getIntExtra("bookId", 0);
		initViews(this);
		setTitle(R.string.bookcity_book_detail);
		showDefaultLeftButton();
		nameView = (TextView) findViewById(R.id.BookDetailName);
		popupAnchor = (TextView) findViewById(R.id.BookDetailCommentCount);
		recommendLayout = findViewById(R.id.BookDetailRecommend);
		noRecommendView = findViewById(R.id.BookDetailNoRecommend);
		commentLayout = findViewById(R.id.BookDetailComment);
		webView = (WebView) findViewById(R.id.BookDetailWebView);
		// Setting a click listener makes a view clickable, so setClickable(false) must come after
		// it to keep the comment row inactive until something enables it.
		commentLayout.setOnClickListener(this);
		commentLayout.setClickable(false);
		findViewById(R.id.BookDetailRead).setOnClickListener(this);
		findViewById(R.id.BookDetailDownload).setOnClickListener(this);
		if (isNetworkAvailable()) {
			showLoading();
			new BookDetailTask(handler, bookId, R.id.book_detail).execute();
		} else {
			showToast(R.string.network_unavailable);
		}
	}

	void showBookInfo() {
		// Assumes book is non-null and reads the name, author, intro and thumb from it.
		nameView.setText(book.getName());
		((TextView) findViewById(R.id.BookDetailAuthor)).setText(book.getAuthor());
		((TextView) findViewById(R.id.BookDetailIntro)).setText(book.getIntro());
		dataManager.loadImage("http://a.cdn123.net/img/b/" + book.getThumb(), true,
				(ImageView) findViewById(R.id.BookDetailCover));
		// Loading is hidden before the two follow-up requests start, so the page is usable while
		// recommendations and comments load.
		hideLoading();
		new RecommendTask(handler, bookId, R.id.rec_book).execute();
		new CommentListTask(handler, 1, bookId, R.id.book_comment_totalpages).execute();
	}

	/** Fills the six recommendation slots; slots without a book are hidden. */
	@SuppressWarnings("rawtypes")
	void showRecommendations(List recommendations) {
		// Listener i is bound to slot i, and each receives the full list. Which element each one
		// opens is decided inside those classes.
		View.OnClickListener[] listeners = { new FirstRecommendClickListener(this, recommendations),
				new SecondRecommendClickListener(this, recommendations),
				new ThirdRecommendClickListener(this, recommendations),
				new FourthRecommendClickListener(this, recommendations),
				new RecBookOpenListener(this, recommendations), new RecBookOpenSecondListener(this, recommendations) };
		recommendLayout.setVisibility(recommendations.isEmpty() ? View.GONE : View.VISIBLE);
		noRecommendView.setVisibility(recommendations.isEmpty() ? View.VISIBLE : View.GONE);
		for (int i = 0; i < REC_VIEWS.length; i++) {
			TextView slot = (TextView) findViewById(REC_VIEWS[i]);
			// With 4 results, slots 0 to 3 show names and slots 4 and 5 are hidden. Results beyond
			// six are ignored.
			if (i < recommendations.size()) {
				// Elements are cast to RecResult, so the list must hold only RecResult objects.
				slot.setText(((RecResult) recommendations.get(i)).getName());
				slot.setOnClickListener(listeners[i]);
				slot.setVisibility(View.VISIBLE);
			} else {
				slot.setVisibility(View.GONE);
			}
		}
	}

	/** Builds the popup listing bookLinks; the caller shows it. */
	void showDownloadPopup() {
		View view = LayoutInflater.from(this).inflate(R.layout.chooseurllist, null);
		ListView links = (ListView) view.findViewById(R.id.BookDetailLinkList);
		links.setAdapter(new BookLinkAdapter(this, bookLinks));
		links.setOnItemClickListener(new DownloadLinkListener(this));
		view.findViewById(R.id.BookDetailLinkCancel).setOnClickListener(new LinkCancelClickListener(this));
		downloadPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
	}

	private void readOnline() {
		// Once the agreement flag is true in preferences, the popup is skipped and the book's read
		// URL opens in OnlineActivity at once.
		if (preferences.getBoolean("is_agreed_caldanex", false)) {
			Intent intent = new Intent(this, OnlineActivity.class);
			intent.putExtra("url", book.getRead_url());
			startActivity(intent);
			return;
		}
		View view = LayoutInflater.from(this).inflate(R.layout.common_caldanex_pop, null);
		view.findViewById(R.id.BookDetailAgree).setOnClickListener(new ReadOnlineClickListener(this));
		view.findViewById(R.id.BookDetailDisagree).setOnClickListener(new DismissDialogClickListener(this));
		agreementPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// Shown centered in the window that holds popupAnchor. The Agree and Disagree handlers
		// both receive this activity.
		agreementPopup.showAtLocation(popupAnchor, Gravity.CENTER, 0, 0);
	}

	@Override
	public void onClick(View v) {
		// Before the detail arrives only ButtonHeaderLeft gets through, so every other click,
		// including those the superclass would handle, is dropped.
		if (book == null && v.getId() != R.id.ButtonHeaderLeft) {
			return;
		}
		switch (v.getId()) {
		case R.id.BookDetailRead:
			readOnline();
			break;
		case R.id.BookDetailDownload:
			// Gathers the links and shows their popup, as the link-failure dialog's retry does.
			new BookDetailRetryClickListener((BookDetailHandler) handler).onClick(null, 0);
			break;
		case R.id.BookDetailComment:
			Intent intent = new Intent(this, BookCommentActivity.class);
			intent.putExtra("bookId", bookId);
			startActivity(intent);
			break;
		default:
			super.onClick(v);
			break;
		}
	}
}
