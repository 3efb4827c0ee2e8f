/*
 * Lists the comments on one Weibo post, taken from the weiboId extra, and grows the list page by
 * page. initViews attaches CommentAdapter to the comments list and requests the first 25 comments,
 * whose reply goes to WeiboCommentRequestListener. appendComments then merges each page, manages
 * the load-more footer and advances the inherited pageNumber. The loading flag and maxId are
 * package-visible state that the shown code leaves at false and 0.
 */
package com.dordevio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dordevio.R;
import com.dordevio.adapter.CommentAdapter;
import com.dordevio.type.Comment;
import com.umeng.analytics.MobclickAgent;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.api.CommentsAPI;
import com.weibo.sdk.android.api.WeiboAPI.AUTHOR_FILTER;
import com.weibo.sdk.android.keep.AccessTokenKeeper;

import java.util.ArrayList;
import java.util.List;

public class WeiboCommentActivity extends MainActivity {

	private ListView commentList;
	private CommentAdapter commentAdapter;
	private View footerView;
	private String currentUid;
	Handler handler = new CommentHandler(this);
	long weiboId;
	boolean loading = false;
	long maxId;
	Oauth2AccessToken accessToken;
	/**
	 * Final so the adapter built in initViews always holds this same list; appendComments changes
	 * it in place and then notifies the adapter.
	 */
	final List<Comment> comments = new ArrayList<Comment>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Enables the analytics SDK's error reporting for this activity.
		MobclickAgent.onError(this);
		
		setContentView(R.layout.comment_list);
		initViews(this);
		setTitleText("评论列表");
		accessToken = AccessTokenKeeper.readAccessToken(this);
		// The token is checked only after initViews has already sent the first request.
		if (accessToken != null && accessToken.isSessionValid()) {
			currentUid = AccessTokenKeeper.getUid(this);
		} else {
			finish();
			showToast("请重新登录");
		}
	}
	
	@Override
	public void initViews(Activity activity) {
		super.initViews(activity);
		// A missing extra yields 0.
		weiboId = getIntent().getLongExtra("weiboId", 0);
		commentList = (ListView) findViewById(R.id.comment_list);
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.load_more, null);
		commentAdapter = new CommentAdapter(this, comments, dataManager, weiboId);
		// The footer is added before setAdapter and removed right after, since on older Android
		// versions a footer can only be added later if one existed when the adapter was set;
		// appendComments adds it back after the first page.
		commentList.addFooterView(footerView);
		commentList.setAdapter(commentAdapter);
		commentList.removeFooterView(footerView);
		commentList.setOnScrollListener(new CommentScrollListener(this));
		
		if (isNetworkAvailable()) {
			showLoading();
			accessToken = AccessTokenKeeper.readAccessToken(this);
			CommentsAPI commentsAPI = new CommentsAPI(accessToken);
			// Requests page 1 with 25 comments per page, while maxId is still 0.
			commentsAPI.show(weiboId, 0, maxId, 25, 1, AUTHOR_FILTER.ALL, new WeiboCommentRequestListener(this));
		} else {
			showToast("当前没有网络连接，请联网后再试");
		}
	}
	
	/**
	 * 添加评论
	 * @param newComments
	 */
	protected void appendComments(List<Comment> newComments) {
		// pageNumber and state are inherited; a page number of 1 or less replaces the list instead
		// of extending it.
		if (pageNumber <= 1) {
			comments.clear();
		}
		comments.addAll(newComments);
		if (pageNumber == 1 && commentList.getFooterViewsCount() == 0) {
			commentList.addFooterView(footerView, null, false);
		}
		// The footer stays while fewer than state comments are loaded, and state 0 removes it at
		// once. Example: state 60 at 25 per page keeps it at 25 and 50, then removes it at 60 and
		// shows the done toast.
		if (comments.size() >= state || state == 0) {
			commentList.removeFooterView(footerView);
		}
		if (comments.size() == state) {
			showToast("加载完成");
		}
		// Empties the caller's list once its items are copied in.
		newComments.clear();
		pageNumber++;
		commentAdapter.notifyDataSetChanged();
		hideLoading();
	}
	
		
	
	
}
