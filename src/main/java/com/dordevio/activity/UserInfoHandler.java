/*
 * Applies the results of user loading and of follow and unfollow requests to UserInfoActivity. A
 * loaded user builds the layout. Follow and unfollow outcomes show a toast; on success they also
 * flip the user's following flag and the button label.
 */
package com.dordevio.activity;

import android.os.Handler;
import android.os.Message;

import com.dordevio.R;
import com.dordevio.type.User;

class UserInfoHandler extends Handler{

	final UserInfoActivity activity;
	
	UserInfoHandler(UserInfoActivity activity){
		super();
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		//加载用户信息
		case R.id.weibo_user_loaded:
			// Loading is hidden before the null check, so it is also hidden when loading fails.
			activity.hideLoading();
			activity.user=(User)msg.obj;
			if(activity.user!=null){
				activity.initLayout();
			}else{
				activity.showToast("发生未知错误，请重试");
			}
			break;
		//取消关注失败
		case R.id.weibo_unfollow_failed:
			activity.showToast("取消关注失败");
			break;
		//取消关注成功
		case R.id.weibo_unfollowed:
			activity.showToast("取消关注成功");
			// Relies on activity.user having been set by an earlier weibo_user_loaded message.
			activity.user.setFollowing(false);
			activity.followButton.setText("关注");
			break;
		//关注失败
		case R.id.weibo_follow_failed:
			activity.showToast("关注失败");
			break;
		//关注成功
		case R.id.weibo_followed:
			activity.showToast("关注成功");
			activity.user.setFollowing(true);
			activity.followButton.setText("取消关注");
			break;
		case R.id.weibo_user_error:
			activity.showToast("关注失败");
			break;
		case R.id.weibo_user_exception:
			activity.showToast("取消关注失败");
			break;
		// Unrecognised message codes only hide the loading indicator.
		default:
			activity.hideLoading();
			break;
		}
	}

}
