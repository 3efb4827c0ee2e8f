/*
 * Reports the result of a text-only status update to the reader: completion posts share_success,
 * and an error or IOException posts share_failure with the exception message in obj. The raw
 * response or error text is logged in each case.
 */
package com.dordevio.activity;

import android.os.Message;

import com.dordevio.R;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;
import com.dordevio.util.CommonUtil;

import java.io.IOException;

class UpdateStatusListener implements RequestListener {

	UpdateStatusListener(ShareWeiboClickListener shareweiboclicklistener) {
		owner = shareweiboclicklistener;
	}

	public void onComplete(String s) {
		Message message = owner.activity.handler.obtainMessage();
		message.what = R.id.share_success;
		owner.activity.handler.sendMessage(message);
		CommonUtil.logDebug("response=====", s);
	}

	public void onError(WeiboException weiboexception) {
		Message message = owner.activity.handler.obtainMessage();
		message.what = R.id.share_failure;
		message.obj = weiboexception.getMessage();
		owner.activity.handler.sendMessage(message);
		CommonUtil.logDebug("WeiboException=====", weiboexception.getMessage());
	}

	public void onIOException(IOException ioexception) {
		Message message = owner.activity.handler.obtainMessage();
		message.what = R.id.share_failure;
		message.obj = ioexception.getMessage();
		owner.activity.handler.sendMessage(message);
		CommonUtil.logDebug("IOException=====", ioexception.getMessage());
	}

	final ShareWeiboClickListener owner;
}
