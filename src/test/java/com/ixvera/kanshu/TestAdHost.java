/*
 * Serves as the ad host for the tests: a relative layout set as an activity's content view, a
 * config center for one ad type and a scheduler. Adapters and config sources reach the activity,
 * the center and the scheduler through it, and ad views added through addMogoView land in the same
 * layout the tests count.
 */
package com.ixvera.kanshu;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixvera.kanshu.controller.adsmogoconfigsource.KanshuConfigCenter;
import com.ixvera.kanshu.itl.KanshuConfigInterface;
import com.ixvera.kanshu.util.Scheduler;

import java.lang.ref.WeakReference;

/** The ad host the mediation layout would be: an activity's layout that shows the ad views. */
class TestAdHost implements KanshuConfigInterface {
	final Activity activity;
	final RelativeLayout layout;
	final KanshuConfigCenter center;
	final Scheduler scheduler = new Scheduler();

	TestAdHost(Activity activity, int adType) {
		this.activity = activity;
		layout = new RelativeLayout(activity);
		// Attaches the layout, so views added to it are in the activity's hierarchy.
		activity.setContentView(layout);
		center = new KanshuConfigCenter("dordevio", adType, "cn", layout);
	}

	public WeakReference<Activity> getActivityReference() {
		// A new weak reference on each call; the activity itself is held strongly in the field.
		return new WeakReference<Activity>(activity);
	}

	public KanshuConfigCenter getKanshuConfigCenter() {
		return center;
	}

	public void addMogoView(ViewGroup view, RelativeLayout.LayoutParams params) {
		layout.addView(view, params);
	}

	public Scheduler getScheduler() {
		return scheduler;
	}
}
