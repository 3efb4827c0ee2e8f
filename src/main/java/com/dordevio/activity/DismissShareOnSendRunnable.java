/*
 * The owning ShareWeiboClickListener supplies the activity whose sharePopup this closes; the owner
 * is set once in the constructor.
 */
package com.dordevio.activity;

/**
 * Dismisses the share popup when posted to the activity's handler.
 */
class DismissShareOnSendRunnable implements Runnable {

	DismissShareOnSendRunnable(ShareWeiboClickListener shareweiboclicklistener) {
		owner = shareweiboclicklistener;
	}

	public void run() {
		owner.activity.sharePopup.dismiss();
	}

	final ShareWeiboClickListener owner;
}
