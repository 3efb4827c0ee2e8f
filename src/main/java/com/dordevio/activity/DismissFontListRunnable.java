/*
 * Runnable that dismisses the activity's fontPopup, reached through the FontFileItemClickListener
 * that created it.
 */
package com.dordevio.activity;

class DismissFontListRunnable implements Runnable {

	final FontFileItemClickListener listener;

	DismissFontListRunnable(FontFileItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.fontPopup.dismiss();
	}
}
