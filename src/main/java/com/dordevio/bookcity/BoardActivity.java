/*
 * Shows a paged ranking list. onCreate calls loadBoards, which starts a BoardListTask for the
 * current page that reports to handler under the LoadBoardsFinish id. showBoards merges each page
 * into boardList, keeps a footer while fewer than totalCount items are held, and advances page.
 * These fields are package-private, and the handler and listener classes are built with this
 * activity.
 */
package com.dordevio.bookcity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dordevio.R;
import com.dordevio.activity.MainActivity;
import com.dordevio.adapter.BoardListAdapter;
import com.dordevio.net.BoardListTask;
import com.dordevio.caldanex.BoardListItem;
import com.caldanex.open.Caldanex;

import java.util.ArrayList;
import java.util.List;

public class BoardActivity extends MainActivity {

	List<BoardListItem> boardList;
	private ListView listView;
	private View footerView;
	/**
	 * Built with this activity at construction, so it exists before onCreate hands it to the task.
	 */
	Handler handler = new BoardHandler(this);
	// 当前页，下载时会自动加1
	int page = 1;
	// 总条目数
	int totalCount;
	// 是否正在下载书籍信息
	boolean loading;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		initViews(this);
		setupMainTabs();
		setTitle(R.string.title_board);
		showRightButton(R.string.cancel);
		showBottomButton(R.string.referencing);
		// 初始化书朋开放平台
		Caldanex.init(this, "YOUR_CALDANEX_APP_KEY");

		// 获取书籍列表
		loadBoards();
	}

	/**
	 * 获取排行榜列表
	 */
	private void loadBoards() {
		listView = (ListView) findViewById(R.id.list);
		boardList = new ArrayList<BoardListItem>();
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.footer, null);

		// 判断网络
		if (isNetworkAvailable()) {
			showLoading();
			// 获取排行榜列表
			BoardListTask task = new BoardListTask(handler,
					R.id.LoadBoardsFinish, page);
			task.execute();
		} else {
			showToast(R.string.no_connect);
		}
	}

	/**
	 * 显示排行榜列表
	 * 
	 * @param boards
	 *            排行榜列表
	 */
	public void showBoards(final List<BoardListItem> boards) {

		// 如果是第一页，清空boardList
		if (page <= 1) {
			boardList.clear();
		}
		boardList.addAll(boards);

		// Removing first and re-adding below keeps at most one footer on the list.
		if (listView.getFooterViewsCount() > 0) {
			listView.removeFooterView(footerView);
		}

		if (boardList.size() < totalCount) {
			listView.addFooterView(footerView, null, false);
		} else if (boardList.size() > 0) {
			// Reached once all totalCount items are held; an empty result shows no toast.
			showToast(R.string.no_more);
		}

		// 清空临时的list
		boards.clear();
		// The caller's list has just been emptied, so it must not be reused after this call; a new
		// adapter is built on every call.
		BoardListAdapter adapter = new BoardListAdapter(BoardActivity.this,
				boardList, dataManager);
		// Example: the first result arrives with page 1, which becomes 2 and takes the else branch
		// that attaches the adapter and shows the total; the second arrives with page 2, becomes 3
		// and takes the notify branch.
		page++;
		// 如果加载之前不是在第一页，加载之后就刷新数据不设置adapter
		if (page > 2) {
			adapter.notifyDataSetChanged();
		} else {
			BoardActivity.this
					.showToast(BoardActivity.this.getResources().getString(
							R.string.tips_load_books)
							+ totalCount
							+ BoardActivity.this.getResources().getString(
									R.string.tips_load_books2));

			listView.setAdapter(adapter);
		}
		BoardActivity.this.hideLoading();
		listView.setOnItemClickListener(new BoardItemClickListener(this));
		listView.setOnScrollListener(new BoardScrollListener(this));
	}

	/**
	 * 顶部按钮
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			// The left button is caught here so it never reaches super.onClick.
			break;
		case R.id.ButtonHeaderRight:
			finish();
			break;
		case R.id.ButtonBottomButton:
			startActivity(new Intent(this, BookDownloadActivity.class));
			break;
		default:
			super.onClick(v);
			break;
		}
	}

}
