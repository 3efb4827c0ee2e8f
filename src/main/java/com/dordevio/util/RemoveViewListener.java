/*
 * Animation listener that removes its view from the KeywordsFlow once the animation ends; start
 * and repeat events are ignored.
 */
package com.dordevio.util;

import android.view.View;
import android.view.animation.Animation;

/**
 * Takes a keyword out of the flow once its leaving animation has ended.
 */
class RemoveViewListener implements Animation.AnimationListener {
	final KeywordsFlow flow;
	private final View view;

	RemoveViewListener(KeywordsFlow flow, View view) {
		this.flow = flow;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Removing only at the end keeps the view drawn for the whole animation.
		flow.removeView(view);
	}
}
