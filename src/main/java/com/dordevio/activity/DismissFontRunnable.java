/*
 * Runnable that dismisses fontPopup of the activity held by the ResetFontClickListener passed in.
 */
package com.dordevio.activity;

class DismissFontRunnable implements Runnable {

	final ResetFontClickListener listener;

	DismissFontRunnable(ResetFontClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.fontPopup.dismiss();
	}
}
