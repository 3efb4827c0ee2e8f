/*
 * Confirm handler that starts clearing cached images: it raises MoreActivity.isClearing and hands
 * the work to a new thread running ClearCacheRunnable.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

import com.dordevio.R;

class ClearCacheClickListener implements DialogInterface.OnClickListener {
	final MoreActivity activity;

	ClearCacheClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showToast(R.string.cleaning_cache);
		// The flag is raised before the thread starts, so CacheClearHandler's reset always comes
		// after it.
		activity.isClearing = true;
		new Thread(new ClearCacheRunnable(this)).start();
	}
}
