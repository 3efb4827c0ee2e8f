package com.dordevio.activity;

/**
 * Dismisses the share popup when posted to the activity's handler.
 */
class DismissDialogRunnable2 implements Runnable {

	DismissDialogRunnable2(ShareWeiboClickListener shareweiboclicklistener) {
		owner = shareweiboclicklistener;
	}

	public void run() {
		owner.activity.sharePopup.dismiss();
	}

	final ShareWeiboClickListener owner;
}
