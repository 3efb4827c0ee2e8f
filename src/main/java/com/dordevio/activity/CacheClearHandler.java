/*
 * Runs on the looper it is bound to after the background cache clean, resetting
 * MoreActivity.isClearing and showing a toast that the cached images are cleared.
 */
package com.dordevio.activity;

import android.os.Handler;
import android.os.Message;

class CacheClearHandler extends Handler {
	final MoreActivity activity;

	CacheClearHandler(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any message counts as completion, whatever its what value.
		activity.isClearing = false;
		activity.showToast("缓存图片已清空");
	}
}
