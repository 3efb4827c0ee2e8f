/*
 * Contract the ad host implements: it gives adapters and sources a weak activity reference, the
 * config center, a way to add ad views with layout params, and the scheduler.
 */
package com.ixvera.kanshu.itl;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixvera.kanshu.controller.adsmogoconfigsource.KanshuConfigCenter;
import com.ixvera.kanshu.util.Scheduler;

import java.lang.ref.WeakReference;

/** The host of the ads (its layout): what adapters and config sources ask of it. */
public interface KanshuConfigInterface {
	/**
	 * Weak and possibly null; BaiduJsonAdapter checks both the reference and its value.
	 */
	WeakReference<Activity> getActivityReference();

	KanshuConfigCenter getKanshuConfigCenter();

	void addMogoView(ViewGroup view, RelativeLayout.LayoutParams params);

	Scheduler getScheduler();
}
