/*
 * Shows the detail screen's footer layout once the scroll view reaches or passes an anchor view,
 * and hides it above that point. Scroll and size changes run the same test. Size changes are
 * checked only after at least one scroll event has set the flag.
 */
package com.dordevio.activity;

import android.view.View;

import com.dordevio.view.FloatScrollView;

class DetailScrollListener implements FloatScrollView.OnScrollChangedListener {
	
	private final View anchorView;
	/**
	 * Stays 0 until the first scroll callback and is 1 from then on; it gates onSizeChanged.
	 */
	int scrolled;
	final WeiboDetailActivity activity;
	DetailScrollListener(WeiboDetailActivity activity, View anchorView) {
		this.activity=activity;
		this.anchorView=anchorView;
		this.scrolled = 0;
	}

	@Override
	public void onScrollChanged(View who, int l, int t, int oldl, int oldt) {
		scrolled = 1;
		// Adds the header's top to the anchor's top. With the header at 0 and the anchor at 300,
		// the footer appears once scrollY reaches 300 and hides again below that.
		int top = activity.headerLayout.getTop() + anchorView.getTop();
		int y = who.getScrollY();
		if (top <= y) {
			activity.footerLayout.setVisibility(View.VISIBLE);
		} else {
			activity.footerLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onSizeChanged(View who, int w, int h, int oldw, int oldh) {
		if (scrolled != 0) {
			int top = activity.headerLayout.getTop() + anchorView.getTop();
			int y = who.getScrollY();
			if (top <= y) {
				activity.footerLayout.setVisibility(View.VISIBLE);
			} else {
				activity.footerLayout.setVisibility(View.GONE);
			}
		}
	}
}
