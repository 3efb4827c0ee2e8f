/*
 * Shows one Weibo post, its retweeted post and its comments. onCreate reads weiboId from the
 * intent, and initViews binds every view and then asks StatusesAPI for that post. refreshWeiboView
 * draws weiboItem into the views and requests comments through CommentsAPI, while addCommentView
 * appends one inflated row per comment to commentContainer. The refreshing flag, set by the
 * refresh button, makes refreshWeiboView keep the author header, text, picture, time, source and
 * retweet picture as drawn. Repost, comment, favorite and user-info clicks need weiboItem to be
 * set and otherwise only show a toast.
 */
package com.dordevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordevio.R;
import com.dordevio.type.Comment;
import com.dordevio.type.User;
import com.dordevio.type.WeiboItem;
import com.dordevio.util.SpanHighlighter;
import com.dordevio.view.FloatScrollView;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.api.CommentsAPI;
import com.weibo.sdk.android.api.FavoritesAPI;
import com.weibo.sdk.android.api.StatusesAPI;
import com.weibo.sdk.android.api.WeiboAPI.AUTHOR_FILTER;
import com.weibo.sdk.android.keep.AccessTokenKeeper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WeiboDetailActivity extends MainActivity {
	private RelativeLayout userInfoLayout, retweetLayout, pictureLayout;
	RelativeLayout headerLayout, footerLayout;
	private LinearLayout retweetBox;
	private ImageView avatarView, retweetRepostIcon, retweetCommentIcon,
			verifiedIcon;
	private TextView userNameView, timeView, sourceView, contentView,
			retweetContentView, retweetRepostsView, retweetCommentsView,
			repostsCountView, commentsCountView, bottomRepostsView,
			bottomCommentsView;
	private Button refreshButton, repostButton, commentButton, favoriteButton,
			moreButton;
	private WebView retweetPictureWebView, pictureWebView;
	private FloatScrollView scrollView;
	private Oauth2AccessToken accessToken;
	/**
	 * Set true by the refresh button; while true, refreshWeiboView skips the author header, post
	 * text, main picture, time, source and retweet picture, and updates only the counts, retweet
	 * text and comments.
	 */
	private boolean refreshing;
	ProgressBar pictureProgressBar, retweetProgressBar;
	/**
	 * The post being displayed. It starts null, and onClick checks it before the refresh, repost,
	 * comment, favorite and user-info actions.
	 */
	WeiboItem weiboItem;
	/**
	 * Post id taken from the intent's weiboId extra, or 0 when the extra is absent; initViews and
	 * the refresh button request the post by this id, not by weiboItem's id.
	 */
	long weiboId;
	/**
	 * Receives one inflated comment row per addCommentView call, in call order.
	 */
	LinearLayout commentContainer;

	Handler handler = new WeiboDetailHandler(this);

	/**
	 * Inflates one comment row with no parent, fills its avatar, name, verification icon, time and
	 * text from the comment, and appends it to commentContainer. The deprecation suppression
	 * covers Resources.getDrawable(int) and the Date(String) constructor.
	 */
	@SuppressWarnings("deprecation")
	void addCommentView(Comment comment) {
		RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.comment, null);
		ImageView avatar = (ImageView) layout.findViewById(R.id.comment_avatar);
		ImageView verifiedIcon = (ImageView) layout
				.findViewById(R.id.comment_verified_icon);
		TextView time = (TextView) layout.findViewById(R.id.comment_time);
		TextView userName = (TextView) layout.findViewById(R.id.comment_user_name);
		ImageView bestCommentIcon = (ImageView) layout
				.findViewById(R.id.best_comment);
		TextView commentContent = (TextView) layout
				.findViewById(R.id.comment_content);
		// When the comment has no user, the avatar, name and verification icon keep their layout
		// defaults.
		if (comment.getUser() != null) {
			User user = comment.getUser();
			String avatarUrl = user.getProfile_image_url();
			if (!TextUtils.isEmpty(avatarUrl)) {
				avatar.setTag(avatarUrl);
				dataManager.loadImage(avatarUrl, true, avatar);
			}
			userName.setText(user.getScreen_name());
			// isVerified sets the icon's visibility first, and the switch below may override it.
			// For example, an unverified user with verified_type 3 still ends up with a visible
			// avatar_vgirl icon, while type 1 keeps whatever isVerified chose.
			if (user.isVerified()) {
				verifiedIcon.setVisibility(View.VISIBLE);
			} else {
				verifiedIcon.setVisibility(View.INVISIBLE);
			}
			// Type -1 and any unlisted value clear the drawable and hide the icon; type 0 forces
			// the icon visible with the drawable it already has.
			switch (user.getVerified_type()) {
			case -1:
				verifiedIcon.setImageDrawable(null);
				verifiedIcon.setVisibility(View.INVISIBLE);
				break;
			case 0:
				verifiedIcon.setVisibility(View.VISIBLE);
				break;
			case 1:
				break;
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				verifiedIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.avatar_vgirl));
				verifiedIcon.setVisibility(View.VISIBLE);
				break;
			case 220:
				verifiedIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.avatar_grassroot));
				verifiedIcon.setVisibility(View.VISIBLE);
				break;
			default:
				verifiedIcon.setImageDrawable(null);
				verifiedIcon.setVisibility(View.INVISIBLE);
			}

		}
		// Date(String) parses the created_at text, and only the hour and minute are kept,
		// formatted in the device's default time zone, so the day is not shown.
		if (!TextUtils.isEmpty(comment.getCreated_at())) {
			time.setText(new SimpleDateFormat("HH:mm").format(new Date(comment
					.getCreated_at())));
		}
		// Null or empty text is written as an empty string.
		if (!TextUtils.isEmpty(comment.getText())) {

			commentContent.setText(comment.getText());
		} else {
			commentContent.setText("");
		}
		// The best-comment marker is hidden on every row.
		bestCommentIcon.setVisibility(View.INVISIBLE);
		commentContainer.addView(layout);
	}

	/**
	 * Draws weiboItem into the views in this order: the author header and post body unless
	 * refreshing, then both pairs of counts, then the retweet box, and finally a comment request.
	 * From the counts onward it reads weiboItem without a null check, so it must be set before
	 * this runs.
	 */
	public void refreshWeiboView() {
		if (!refreshing) {
			// Only the author header depends on the user; the text, picture, time and source below
			// run even when there is no user.
			if (weiboItem != null && weiboItem.getUser() != null) {
				if (!TextUtils.isEmpty(weiboItem.getUser()
						.getProfile_image_url())) {
					String imageUrl = weiboItem.getUser()
							.getProfile_image_url();
					avatarView.setTag(imageUrl);
					dataManager.loadImage(imageUrl, true, avatarView);
				}
				if (!TextUtils.isEmpty(weiboItem.getUser().getName())) {
					userNameView.setText(weiboItem.getUser().getName());
				}
				if (weiboItem.getUser().isVerified()) {
					verifiedIcon.setVisibility(View.VISIBLE);
				} else {
					verifiedIcon.setVisibility(View.INVISIBLE);
				}
				switch (weiboItem.getUser().getVerified_type()) {
				case -1:
					verifiedIcon.setImageDrawable(null);
					verifiedIcon.setVisibility(View.INVISIBLE);
					break;
				case 0:
					verifiedIcon.setVisibility(View.VISIBLE);
					break;
				case 1:
					break;
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
					verifiedIcon.setImageDrawable(getResources().getDrawable(
							R.drawable.avatar_vgirl));
					verifiedIcon.setVisibility(View.VISIBLE);
					break;
				case 220:
					verifiedIcon.setImageDrawable(getResources().getDrawable(
							R.drawable.avatar_grassroot));
					verifiedIcon.setVisibility(View.VISIBLE);
					break;
				default:
					verifiedIcon.setImageDrawable(null);
					verifiedIcon.setVisibility(View.INVISIBLE);
				}

			}
			if (!TextUtils.isEmpty(weiboItem.getText())) {
				SpannableString spannableString = new SpannableString(
						weiboItem.getText());
				// Three highlight passes run on the same SpannableString. The first marks topics
				// between two '#' with no '#', '|' or '.' inside, e.g. '#abc#'. The second marks
				// '@' followed by CJK ideographs, letters, digits, '_' or '-'. The third marks
				// http/https links with a host, optional port, path, query and fragment.
				Pattern trendPattern = Pattern.compile("#([^\\#|.]+)#");
				SpanHighlighter.highlight(trendPattern, spannableString, this);
				Pattern mentionPattern = Pattern
						.compile("@([\u4e00-\u9fa5A-Za-z0-9_-]*)");
				SpanHighlighter.highlight(mentionPattern, spannableString, this);
				Pattern linkPattern = Pattern
						.compile("http[s]*://[[[^/:]&&[a-zA-Z_0-9]]\\.]+(:\\d+)?(/[a-zA-Z_0-9]+)*(/[a-zA-Z_0-9]*([a-zA-Z_0-9]+\\.[a-zA-Z_0-9]+)*)?(\\?(&?[a-zA-Z_0-9]+=[%[a-zA-Z_0-9]-]*)*)*(#[[a-zA-Z_0-9]|-]+)?");
				SpanHighlighter.highlight(linkPattern, spannableString, this);
				contentView.setText(spannableString);
			} else {
				contentView.setText("");
			}
			// The picture box is shown only when there is a medium-size picture URL; the
			// SINGLE_COLUMN layout fits the loaded image to the WebView's width.
			if (!TextUtils.isEmpty(weiboItem.getBmiddle_pic())) {
				String imageUrl = weiboItem.getBmiddle_pic();
				pictureLayout.setVisibility(View.VISIBLE);
				pictureWebView.setVisibility(View.VISIBLE);
				pictureWebView.getSettings().setLayoutAlgorithm(
						WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
				pictureWebView
						.setWebChromeClient(new DetailProgressChromeClient(this));
				pictureWebView.loadUrl(imageUrl);
			}
			// The time is formatted the same way as in comment rows: hour and minute only.
			if (!TextUtils.isEmpty(weiboItem.getCreated_at())) {
				timeView.setText(new SimpleDateFormat("HH:mm").format(new Date(
						weiboItem.getCreated_at())));
			}
			// The source is HTML-like text. The greedy group keeps everything between the first
			// opening tag and the last closing tag, so '<a href="x">App</a>' gives 'App'. When
			// nothing matches or an exception is thrown, sourceView is left unchanged.
			if (!TextUtils.isEmpty(weiboItem.getSource())) {
				try {
					Pattern pattern = Pattern.compile("<[^>]*>(.*)</[^>]*>");
					Matcher matcher = pattern.matcher(weiboItem.getSource());
					if (matcher.find()) {
						sourceView.setText("来自：" + matcher.group(1));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// The counts go to both the top and bottom labels and are updated even while refreshing.
		commentsCountView.setText("评论：" + weiboItem.getComments_count());
		repostsCountView.setText("转发：" + weiboItem.getReposts_count());
		bottomCommentsView.setText("评论：" + weiboItem.getComments_count());
		bottomRepostsView.setText("转发：" + weiboItem.getReposts_count());
		// The retweet box and retweet layout are shown together, and both are hidden when the post
		// is not a retweet.
		if (weiboItem.getRetweeted_status() != null) {
			retweetBox.setVisibility(View.VISIBLE);
			retweetLayout.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(weiboItem.getRetweeted_status().getText())) {
				// When the author is known, the text gets an '@name：' prefix so the mention pass
				// highlights the name. The full-width colon is outside the mention pattern's
				// characters, so for name 'abc' and text 'hi' the string '@abc：hi' highlights only
				// '@abc'.
				if (weiboItem.getRetweeted_status().getUser() != null
						&& !TextUtils.isEmpty(weiboItem.getRetweeted_status()
								.getUser().getScreen_name())) {
					SpannableString spannableString = new SpannableString("@"
							+ weiboItem.getRetweeted_status().getUser()
									.getScreen_name() + "："
							+ weiboItem.getRetweeted_status().getText());
					Pattern trendPattern = Pattern.compile("#([^\\#|.]+)#");
					SpanHighlighter
							.highlight(trendPattern, spannableString, this);
					Pattern mentionPattern = Pattern
							.compile("@([\u4e00-\u9fa5A-Za-z0-9_-]*)");
					SpanHighlighter.highlight(mentionPattern, spannableString,
							this);
					Pattern linkPattern = Pattern
							.compile("http[s]*://[[[^/:]&&[a-zA-Z_0-9]]\\.]+(:\\d+)?(/[a-zA-Z_0-9]+)*(/[a-zA-Z_0-9]*([a-zA-Z_0-9]+\\.[a-zA-Z_0-9]+)*)?(\\?(&?[a-zA-Z_0-9]+=[%[a-zA-Z_0-9]-]*)*)*(#[[a-zA-Z_0-9]|-]+)?");
					SpanHighlighter
							.highlight(linkPattern, spannableString, this);
					retweetContentView.setText(spannableString);
				} else {
					SpannableString spannableString = new SpannableString(
							weiboItem.getRetweeted_status().getText());
					Pattern trendPattern = Pattern.compile("#([^\\#|.]+)#");
					SpanHighlighter
							.highlight(trendPattern, spannableString, this);
					Pattern mentionPattern = Pattern
							.compile("@([\u4e00-\u9fa5A-Za-z0-9_-]*)");
					SpanHighlighter.highlight(mentionPattern, spannableString,
							this);
					Pattern linkPattern = Pattern
							.compile("http[s]*://[[[^/:]&&[a-zA-Z_0-9]]\\.]+(:\\d+)?(/[a-zA-Z_0-9]+)*(/[a-zA-Z_0-9]*([a-zA-Z_0-9]+\\.[a-zA-Z_0-9]+)*)?(\\?(&?[a-zA-Z_0-9]+=[%[a-zA-Z_0-9]-]*)*)*(#[[a-zA-Z_0-9]|-]+)?");
					SpanHighlighter
							.highlight(linkPattern, spannableString, this);
					retweetContentView.setText(spannableString);
				}
			} else {
				retweetContentView.setText("");
			}
			// The retweet picture is left untouched during a refresh; otherwise it is loaded like
			// the main picture, or set GONE when there is none.
			if (!refreshing) {
				if (!TextUtils.isEmpty(weiboItem.getRetweeted_status()
						.getBmiddle_pic())) {
					retweetPictureWebView.setVisibility(View.VISIBLE);
					String imageUrl = weiboItem.getRetweeted_status()
							.getBmiddle_pic();
					retweetPictureWebView.getSettings().setLayoutAlgorithm(
							WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
					retweetPictureWebView
							.setWebChromeClient(new RetweetProgressChromeClient(
									this));
					retweetPictureWebView.loadUrl(imageUrl);
				} else {
					retweetPictureWebView.setVisibility(View.GONE);
				}
			}

			long commentsCount = weiboItem.getRetweeted_status()
					.getComments_count();
			// A zero count hides the icon and blanks the number; a count of 5 shows the icon and
			// '5'.
			if (commentsCount == 0) {
				retweetCommentIcon.setVisibility(View.INVISIBLE);
				retweetCommentsView.setText("");
			} else {
				retweetCommentIcon.setVisibility(View.VISIBLE);
				retweetCommentsView.setText(commentsCount + "");
			}
			long repostsCount = weiboItem.getRetweeted_status()
					.getReposts_count();
			if (repostsCount == 0) {
				retweetRepostIcon.setVisibility(View.INVISIBLE);
				retweetRepostsView.setText("");
			} else {
				retweetRepostIcon.setVisibility(View.VISIBLE);
				retweetRepostsView.setText(repostsCount + "");
			}
		} else {
			retweetBox.setVisibility(View.GONE);
			retweetLayout.setVisibility(View.GONE);
		}
		// Comments are requested for weiboItem's id with a freshly read token. Offline, the
		// loading indicator is hidden here because no request is sent.
		if (isNetworkAvailable()) {
			accessToken = AccessTokenKeeper.readAccessToken(this);
			CommentsAPI commentsAPI = new CommentsAPI(accessToken);
			commentsAPI.show(weiboItem.getId(), 0, 0, 20, 1, AUTHOR_FILTER.ALL,
					new DetailCommentsRequestListener(this));
		} else {
			showToast(R.string.internet_error);
			hideLoading();
		}
	}

	/**
	 * Must run after setContentView, because every view comes from findViewById on the
	 * weibo_detail layout. After wiring the click and scroll listeners, it fetches the post by
	 * weiboId when online; offline it only shows a toast, and loading is never shown.
	 */
	@Override
	public void initViews(Activity activity) {
		super.initViews(activity);
		setTitleText("微博内容");
		showDefaultLeftButton();

		avatarView = (ImageView) findViewById(R.id.avatar);
		contentView = (TextView) findViewById(R.id.content);
		userNameView = (TextView) findViewById(R.id.user_name);

		retweetContentView = (TextView) findViewById(R.id.content_retweet);
		retweetPictureWebView = (WebView) findViewById(R.id.picture_re);
		pictureWebView = (WebView) findViewById(R.id.picture);
		pictureProgressBar = (ProgressBar) findViewById(R.id.progressbar);
		retweetProgressBar = (ProgressBar) findViewById(R.id.progressbar_re);

		verifiedIcon = (ImageView) findViewById(R.id.verified_icon);
		retweetLayout = (RelativeLayout) findViewById(R.id.retweeted_box);
		pictureLayout = (RelativeLayout) findViewById(R.id.pic_box);
		retweetBox = (LinearLayout) findViewById(R.id.retweet_box);

		timeView = (TextView) findViewById(R.id.time);
		sourceView = (TextView) findViewById(R.id.source);

		retweetRepostIcon = (ImageView) findViewById(R.id.retweet_repost_icon);
		retweetRepostsView = (TextView) findViewById(R.id.retweet_repost_counter);
		retweetCommentIcon = (ImageView) findViewById(R.id.retweet_comment_icon);
		retweetCommentsView = (TextView) findViewById(R.id.retweet_comment_counter);
		repostsCountView = (TextView) findViewById(R.id.repost_counter);
		commentsCountView = (TextView) findViewById(R.id.comment_counter);
		bottomRepostsView = (TextView) findViewById(R.id.txt_repost_counter);
		bottomCommentsView = (TextView) findViewById(R.id.txt_comment_counter);

		refreshButton = (Button) findViewById(R.id.btn_refresh);
		repostButton = (Button) findViewById(R.id.btn_repost);
		commentButton = (Button) findViewById(R.id.btn_comment);
		favoriteButton = (Button) findViewById(R.id.btn_favorite);
		moreButton = (Button) findViewById(R.id.btn_more);

		scrollView = (FloatScrollView) findViewById(R.id.scroll_view);
		headerLayout = (RelativeLayout) findViewById(R.id.headerbar);
		footerLayout = (RelativeLayout) findViewById(R.id.footerbar);
		userInfoLayout = (RelativeLayout) findViewById(R.id.user_info);
		commentContainer = (LinearLayout) findViewById(R.id.comment_container);

		userInfoLayout.setOnClickListener(this);
		// The scroll listener gets the header bar's parent view as the action bar it works with.
		View actionBar = (View) headerLayout.getParent();
		scrollView
				.setOnScrollChangedListener(new DetailScrollListener(this, actionBar));
		refreshButton.setOnClickListener(this);
		repostButton.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		favoriteButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		if (isNetworkAvailable()) {
			showLoading();
			accessToken = AccessTokenKeeper.readAccessToken(this);
			StatusesAPI statusesAPI = new StatusesAPI(accessToken);
			statusesAPI.show(weiboId, new WeiboDetailRequestListener(this));
		} else {
			showToast(R.string.internet_error);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// Refresh sets refreshing before the request, so later redraws keep the header and
		// pictures as drawn. It re-fetches the post by weiboId through the silent-load listener
		// and hides loading on each path that sends nothing.
		case R.id.btn_refresh:
			refreshing = true;
			showLoading();
			if (weiboItem != null) {
				if (isNetworkAvailable()) {
					accessToken = AccessTokenKeeper.readAccessToken(this);
					StatusesAPI statusesAPI = new StatusesAPI(accessToken);
					statusesAPI.show(weiboId,
							new WeiboDetailSilentLoadListener(this));
				} else {
					showToast("当前没有网络连接，请重试");
					hideLoading();
				}
			} else {
				showToast("你要访问的页面不存在或已被删除！");
				hideLoading();
			}
			break;
		// Repost and comment both open NewWeiboActivity with the post's idstr; only the type extra
		// and the prefilled status differ.
		case R.id.btn_repost:
			if (weiboItem != null) {
				intent = new Intent(WeiboDetailActivity.this,
						NewWeiboActivity.class);
				intent.putExtra("type", 1);
				intent.putExtra("id", weiboItem.getIdstr());
				intent.putExtra("status", "");
				startActivity(intent);
			} else {
				showToast("你要访问的页面不存在或已被删除！");
			}
			break;
		case R.id.btn_comment:
			if (weiboItem != null) {
				intent = new Intent(WeiboDetailActivity.this,
						NewWeiboActivity.class);
				intent.putExtra("type", 2);
				intent.putExtra("id", weiboItem.getIdstr());
				// A comment on a post that is itself a retweet is prefilled with '//@author：text';
				// for example, author 'abc' and text 'hi' give '//@abc：hi'. Otherwise the status
				// starts empty.
				if (weiboItem.getUser() != null
						&& weiboItem.getRetweeted_status() != null) {
					intent.putExtra("status", "//@"
							+ weiboItem.getUser().getScreen_name() + "："
							+ weiboItem.getText());
				} else {
					intent.putExtra("status", "");
				}

				startActivity(intent);
			} else {
				showToast("你要访问的页面不存在或已被删除！");
			}
			break;
		case R.id.btn_favorite:
			if (weiboItem != null) {
				// Loading is shown only when the favorite request is actually sent.
				if (isNetworkAvailable()) {
					showLoading();
					accessToken = AccessTokenKeeper.readAccessToken(this);
					FavoritesAPI favoritesAPI = new FavoritesAPI(accessToken);
					favoritesAPI.create(weiboItem.getId(),
							new CollectRequestListener(this));
				} else {
					showToast(R.string.internet_error);
				}
			} else {
				showToast("你要访问的页面不存在或已被删除！");
			}
			break;
		case R.id.btn_more:
			showToast("更多功能，敬请期待");
			break;
		// Opens UserInfoActivity with the author's idstr under the 'weiboID' extra key; a missing
		// post, author or id gives a generic error toast instead.
		case R.id.user_info:
			if (weiboItem != null && weiboItem.getUser() != null
					&& !TextUtils.isEmpty(weiboItem.getUser().getIdstr())) {
				intent = new Intent(WeiboDetailActivity.this,
						UserInfoActivity.class);
				intent.putExtra("weiboID", weiboItem.getUser().getIdstr());
				startActivity(intent);
			} else {
				showToast("未知错误");
			}
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weibo_detail);
		// weiboId must be read before initViews, which requests the post by it; a missing extra
		// leaves it at 0.
		weiboId = getIntent().getLongExtra("weiboId", 0);
		initViews(this);
	}

}
