/*
 * Shows a Weibo user's profile and lets the viewer follow or unfollow them. onCreate reads the
 * stored token, takes the user id from the weiboID extra, and initViews binds the views and sends
 * a users/show request whose reply goes to UserInfoLoadListener. initLayout then fills every view
 * from the user field. The follow button calls FriendshipsAPI create or destroy depending on
 * user.isFollowing(). The token sits in a static field, so it is shared by all instances and
 * readable from other classes.
 */
package com.dordevio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordevio.R;
import com.dordevio.type.User;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.api.FriendshipsAPI;
import com.weibo.sdk.android.api.UsersAPI;
import com.weibo.sdk.android.keep.AccessTokenKeeper;
import com.weibo.sdk.android.util.Utility;

public class UserInfoActivity extends MainActivity {

	Handler handler = new UserInfoHandler(this);
	/**
	 * Starts as an empty User; initLayout and onClick both read it, so it must be filled before
	 * the follow button is used.
	 */
	User user = new User();
	private String userId;
	private RelativeLayout loadingLayout;
	private Weibo weibo;
	/**
	 * Static, so each new instance overwrites the token seen by every other instance.
	 */
	public static Oauth2AccessToken accessToken;
	private ImageView avatarView;
	private TextView nameText;
	private ImageView genderIcon;
	private ImageView onlineStatusIcon;
	Button followButton;
	private TextView locationText;
	private TextView favouritesCountText;
	private TextView followersCountText;
	private TextView friendsCountText;
	private ImageView verifiedIcon;
	private TextView verifiedReasonText;
	private TextView descriptionText;
	private RelativeLayout friendsLayout;
	private LinearLayout followersLayout;
	private LinearLayout statusesLayout;
	private LinearLayout favouritesLayout;
	private TextView statusesCountText;

	/**
	 * Creates the SDK instance and loads the saved token into the static accessToken that the
	 * later API calls use.
	 */
	private void initWeiboAuth() {
		weibo = Weibo.getInstance("YOUR_WEIBO_APP_KEY", "http://sns.whalecloud.com/sina2/callback");
		accessToken = AccessTokenKeeper.readAccessToken(UserInfoActivity.this);
		// With a valid session, the current Wi-Fi state is stored on Weibo.isWifi. Otherwise the
		// activity finishes, but finish() does not end onCreate, so initViews still runs
		// afterwards.
		if (accessToken.isSessionValid()) {
			Weibo.isWifi = Utility.isWifi(this);
		} else {
			finish();
			showToast("请重新登录");
		}
	}

	
	/**
	 * 初始化用户信息
	 */
	@Override
	public void initLayout() {
		// Base layout runs first; every view field used here must already be bound by initViews,
		// or these calls throw NullPointerException.
		super.initLayout();
		if (!TextUtils.isEmpty(user.getAvatar_large())) {
			String url = user.getAvatar_large();
			// The view is tagged with the URL before the load is requested; a null or empty avatar
			// URL skips loading and keeps the current image.
			avatarView.setTag(url);
			dataManager.loadImage(url, true, avatarView);
		}
		nameText.setText(user.getName());
		// Only "f" and "m" set an icon; any other value, null included, leaves it unchanged, and
		// constant-first equals avoids a null check.
		if ("f".equals(user.getGender())) {
			genderIcon.setImageDrawable(getResources().getDrawable(R.drawable.female));
		} else if ("m".equals(user.getGender())) {
			genderIcon.setImageDrawable(getResources().getDrawable(R.drawable.male));
		}
		// Status 0 shows offline and 1 online; other values leave the icon as it was.
		if (user.getOnline_status() == 0) {
			onlineStatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.offline));
		} else if (user.getOnline_status() == 1) {
			onlineStatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.online));
		}
		if (!TextUtils.isEmpty(user.getLocation())) {
			locationText.setText(user.getLocation());
		}
		
		// Counts are turned into strings first because setText with an int would treat it as a
		// string resource id.
		friendsCountText.setText(user.getFriends_count()+"");
		followersCountText.setText(user.getFollowers_count()+"");
		statusesCountText.setText(user.getStatuses_count()+"");
		favouritesCountText.setText(user.getFavourites_count()+"");
		
		followButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.followers));
		// The label follows the same isFollowing flag that onClick uses to pick create or destroy.
		if (user.isFollowing()) {
			followButton.setText("取消关注");
		} else {
			followButton.setText("关注");
		}
		followButton.setOnClickListener(this);
		
		// Badge by verified type: -1 and any unlisted value clear and hide it; 0 only makes it
		// visible with whatever drawable it already has; 1 changes nothing; 2 to 7 share the
		// enterprise badge; 220 uses the grassroot badge.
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
			verifiedIcon.setImageDrawable(getResources().getDrawable(R.drawable.avatar_enterprise_vip));
			verifiedIcon.setVisibility(View.VISIBLE);
			break;
		case 220:
			verifiedIcon.setImageDrawable(getResources().getDrawable(R.drawable.avatar_grassroot));
			verifiedIcon.setVisibility(View.VISIBLE);
			break;
		default:
			verifiedIcon.setImageDrawable(null);
			verifiedIcon.setVisibility(View.INVISIBLE);
			break;
		}
		if (!TextUtils.isEmpty(user.getDescription())) {
			descriptionText.setText(user.getDescription());
		}
		// A null or empty reason shows the not-verified text instead.
		if (!TextUtils.isEmpty(user.getVerified_reason())) {
			verifiedReasonText.setText(user.getVerified_reason());
		} else {
			verifiedReasonText.setText("未认证");
		}
	}
	
	@Override
	public void initViews(Activity activity) {
		super.initViews(activity);
		avatarView = (ImageView) findViewById(R.id.avatar_large);
		nameText = (TextView) findViewById(R.id.name);
		genderIcon = (ImageView) findViewById(R.id.gender_icon);
		onlineStatusIcon = (ImageView) findViewById(R.id.online_status_icon);
		followButton = (Button) findViewById(R.id.follow_button);
		locationText = (TextView) findViewById(R.id.location);
		
		friendsCountText = (TextView) findViewById(R.id.friends_count);
		followersCountText = (TextView) findViewById(R.id.followers_count);
		statusesCountText = (TextView) findViewById(R.id.statuses_count);
		favouritesCountText = (TextView) findViewById(R.id.favourites_count);
		
		verifiedIcon = (ImageView) findViewById(R.id.verified_icon);
		verifiedReasonText = (TextView) findViewById(R.id.verified_reason);
		descriptionText = (TextView) findViewById(R.id.description);
		
		friendsLayout = (RelativeLayout) findViewById(R.id.friends_layout);
		followersLayout = (LinearLayout) findViewById(R.id.followers_layout);
		statusesLayout = (LinearLayout) findViewById(R.id.blog_layout);
		favouritesLayout = (LinearLayout) findViewById(R.id.favourites_layout);
		
		loadingLayout = (RelativeLayout) findViewById(R.id.user_info_loading_layout);
		// The layout's own loading view is hidden and the inherited showLoading is used; without a
		// network, a toast is shown and loading is hidden at once, so no request is sent.
		loadingLayout.setVisibility(View.GONE);
		
		friendsLayout.setOnClickListener(this);
		followersLayout.setOnClickListener(this);
		statusesLayout.setOnClickListener(this);
		favouritesLayout.setOnClickListener(this);
		
		showLoading(R.string.home_text_loading);
		if (isNetworkAvailable()) {
			UsersAPI usersAPI = new UsersAPI(accessToken);
			// userId must be decimal text: Long.valueOf throws NumberFormatException for null or
			// non-numeric input, which is what a missing weiboID extra gives.
			usersAPI.show(Long.valueOf(userId), new UserInfoLoadListener(this));
		} else {
			showToast(R.string.useractivity_err_no_network);
			hideLoading();
		}
	}
	
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.follow_button:
			// Unfollow when already following, follow otherwise; each reply goes to its own
			// listener.
			if (user.isFollowing()) {
				FriendshipsAPI friendshipsAPI = new FriendshipsAPI(accessToken);
				friendshipsAPI.destroy(user.getId(), user.getScreen_name(), new UnfollowRequestListener(this));
			} else {
				FriendshipsAPI friendshipsAPI = new FriendshipsAPI(accessToken);
				friendshipsAPI.create(user.getId(), user.getScreen_name(), new UserInfoFollowListener(this));
			}
			break;
		default:
			break;
		}
		// Runs for every click, the follow button included, so base handling always follows.
		super.onClick(v);
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_info);
		// initWeiboAuth and the weiboID extra must come before initViews, which uses both to
		// send the profile request.
		initWeiboAuth();
		userId = getIntent().getStringExtra("weiboID");
		initViews(this);
		setTitleText("用户信息");
		showDefaultLeftButton();
	}

}
