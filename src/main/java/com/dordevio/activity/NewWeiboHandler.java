/*
 * Handles the results of commenting on, reposting and posting a Weibo item. Every message first
 * hides the loading indicator. A non-null WeiboItem in obj counts as success: a toast is shown and
 * the activity finishes. A null obj shows a failure toast and keeps the activity open.
 */
package com.dordevio.activity;

import android.os.Handler;
import android.os.Message;

import com.dordevio.R;
import com.dordevio.type.WeiboItem;

class NewWeiboHandler extends Handler {

	NewWeiboHandler(NewWeiboActivity newweiboactivity) {
		super();
		activity = newweiboactivity;
	}

	public void handleMessage(Message message) {
		activity.hideLoading();
		switch (message.what) {
		case R.id.weibo_comment_sent:
			WeiboItem commentItem = (WeiboItem) message.obj;
			if (commentItem != null) {
				activity.showToast("\u5FAE\u535A\u8BC4\u8BBA\u6210\u529F");
				activity.finish();
			} else {
				activity.showToast("\u5FAE\u535A\u8BC4\u8BBA\u5931\u8D25");
			}
			break;
		case R.id.weibo_repost_sent:
			WeiboItem repostItem = (WeiboItem) message.obj;
			if (repostItem != null) {
				activity.showToast("\u5FAE\u535A\u8F6C\u53D1\u6210\u529F");
				activity.finish();
			} else {
				activity.showToast("\u5FAE\u535A\u8F6C\u53D1\u5931\u8D25");
			}
			break;
		case R.id.weibo_post_sent:
		// Both post ids share this branch, so the result depends only on whether obj is null, not
		// on which id arrived.
		case R.id.weibo_post_failed:
			WeiboItem weiboitem = (WeiboItem) message.obj;
			if (weiboitem != null) {
				activity.showToast("\u5FAE\u535A\u53D1\u9001\u6210\u529F");
				activity.finish();
			} else {
				activity.showToast("\u5FAE\u535A\u53D1\u9001\u5931\u8D25");
			}
			break;
		}
	}

	final NewWeiboActivity activity;
}
