/*
 * Shows the comment list of one book. onCreate reads bookId, defaulting to 0 when the extra is
 * missing, and if the network is up requests the first page through CommentListTask, whose results
 * reach BookCommentHandler. showComments then merges each delivered page and moves page forward
 * for the next request.
 */
package com.dordevio.bookcity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.caldanex.open.Caldanex;
import com.dordevio.R;
import com.dordevio.activity.MainActivity;
import com.dordevio.adapter.CmntItemAdapter;
import com.dordevio.caldanex.CmntItem;
import com.dordevio.net.CommentListTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of the book given as extra "bookId", paged on scroll.
 */
public class BookCommentActivity extends MainActivity {

	boolean loading;
	int totalCount;
	int page = 1;
	int bookId;
	final List<CmntItem> comments = new ArrayList<CmntItem>();
	Handler handler = new BookCommentHandler(this);
	private CmntItemAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookcity_cmntlist);
		Caldanex.init(this, "YOUR_CALDANEX_APP_KEY");
		bookId = getIntent().getIntExtra("bookId", 0);
		initViews(this);
		setTitle(R.string.bookcity_comments);
		showDefaultLeftButton();
		ListView listView = (ListView) findViewById(R.id.BookCityListView);
		adapter = new CmntItemAdapter(this, comments);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new BookCommentItemClickListener(this));
		listView.setOnScrollListener(new BookCommentScrollListener(this));
		if (isNetworkAvailable()) {
			showLoading();
			// loading is set when the first request starts and is not cleared in this class.
			loading = true;
			new CommentListTask(handler, page, bookId, R.id.book_comment_totalpages).execute();
		} else {
			showToast(R.string.network_unavailable);
		}
	}

	void showComments(List<CmntItem> items) {
		if (page <= 1) {
			comments.clear();
		}
		comments.addAll(items);
		// Compares the loaded count with totalCount: 20 loaded of 20 total shows the end toast,
		// and a totalCount left at 0 shows it on every delivery.
		if (comments.size() >= totalCount) {
			showToast(R.string.bookcity_comment_over);
		}
		page++;
		adapter.notifyDataSetChanged();
		hideLoading();
	}
}
