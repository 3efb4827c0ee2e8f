/*
 * Background body of the cache clear: runs FileCacheCleaner off the UI thread, then sends an empty
 * message to the activity's cacheHandler to report completion.
 */
package com.dordevio.activity;

import com.dordevio.util.FileCacheCleaner;

class ClearCacheRunnable implements Runnable {
	final ClearCacheClickListener parent;

	ClearCacheRunnable(ClearCacheClickListener clearCacheClickListener) {
		parent = clearCacheClickListener;
	}

	@Override
	public void run() {
		new FileCacheCleaner(parent.activity).clean();
		// Sent only after clean() returns; if clean throws, no message is sent and isClearing
		// stays true.
		parent.activity.cacheHandler.sendEmptyMessage(0);
	}
}
