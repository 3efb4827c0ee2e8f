/*
 * Advances the reading page by a fixed number of pixels on each tick while auto-scroll is on, and
 * reposts itself on the activity's handler with autoScrollSpeed as the delay. ReadBookMenuListener
 * starts it, and the two share scrollCounter, autoScrolling and the handler. When the text layout
 * reports the end, it stops scrolling, turns touch back on and ends the analytics event.
 */
package com.dordevio.activity;

import android.os.Message;

import com.dordevio.R;

import com.umeng.analytics.MobclickAgent;

class AutoScrollTask implements Runnable {

	final ReadBookMenuListener owner;

	AutoScrollTask(ReadBookMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// pageMode holds the step per tick, read from the auto_px preference, and scrollCounter
		// adds up the total offset that is handed to the view.
		owner.activity.scrollCounter += owner.activity.pageMode;
		owner.activity.pageView
				.setScrollOffset(owner.activity.scrollCounter);
		if (owner.activity.textLayout.isAtEnd()) {
			if (owner.activity.autoScrolling) {
				MobclickAgent.onEventEnd(owner.activity, "autoScroll",
						owner.activity.bookName);
				owner.activity.autoScrolling = false;
				owner.activity.scrollCounter = 0;
				owner.activity.handler
						.removeCallbacks(owner.activity.scrollRunnable);
				owner.activity.pageView
						.setAutoScrolling(false);
				if (owner.activity.dragMode == 2) {
					owner.activity.pageView.setTouchPoint(0f, 0f);
				}
				owner.activity.pageView
						.setTouchEnabled(true);
				owner.activity.pageView.invalidate();
				owner.activity.showToast(owner.activity
						.getString(R.string.stop_autoscroll));
			}
		} else {
			// Once a full screen height has scrolled, a message asks the handler to move on to the
			// next page; with a step of 1 and a height of 800, this happens on the 800th tick.
			if (owner.activity.scrollCounter >= owner.activity.screenHeight) {
				Message fetch = owner.activity.handler.obtainMessage();
				fetch.what = R.id.message_auto_scroll;
				owner.activity.handler.sendMessage(fetch);
			}
			// The task reposts only while autoScrolling is still true, so any other code can stop
			// the loop by clearing that flag.
			if (owner.activity.autoScrolling) {
				owner.activity.pageView.invalidate();
				owner.activity.handler.postDelayed(this,
						owner.activity.autoScrollSpeed);
			}
		}
	}

}
