/*
 * Adapter that loads an InterstitialAd for the host activity and reports to the cores. handle
 * checks the host, starts the 60 s timer and loads. The SDK listener and showInterstitialAd then
 * drive the send methods, each of which clears its listener after use.
 */
package com.ixvera.kanshu.adp.sdk;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.baidu.mobads.InterstitialAd;
import com.ixvera.kanshu.adp.KanshuAdapter;
import com.ixvera.kanshu.controller.adsmogoconfigsource.KanshuConfigCenter;
import com.ixvera.kanshu.itl.KanshuConfigInterface;
import com.ixvera.kanshu.model.obj.Ration;
import com.ixvera.kanshu.util.L;

import java.lang.ref.WeakReference;

/**
 * 百度插屏adapter: the ration key is the ad place id; only interstitials (128) are asked for.
 */
public class BaiduJsonAdapter extends KanshuAdapter {
	Handler handler;
	private Activity activity;
	private InterstitialAd interstitialAd;

	public BaiduJsonAdapter(KanshuConfigInterface configInterface, Ration ration) {
		super(configInterface, ration);
	}

	@Override
	public void handle() {
		KanshuConfigInterface configInterface = adsMogoConfigInterfaceReference.get();
		// Once the host has been collected, handle returns without a report or a timer.
		if (configInterface == null) {
			return;
		}
		WeakReference<Activity> activityReference = configInterface.getActivityReference();
		activity = activityReference == null ? null : activityReference.get();
		KanshuConfigCenter configCenter = configInterface.getKanshuConfigCenter();
		if (activity == null || configCenter == null) {
			return;
		}
		// Any ad type but 128 fails at once, before the timer starts.
		if (configCenter.getAdType() != 128) {
			L.e("AdsMOGO SDK", "nonsupport type");
			sendResult(false, null);
			return;
		}
		// The timer starts before loading, so a load that never calls back still ends as a failure
		// through requestTimeOut.
		startFullTimer();
		// new Handler() binds to the calling thread's looper, so handle must run on a looper
		// thread such as main.
		handler = new Handler();
		interstitialAd = new InterstitialAd(activity, getRation().key);
		interstitialAd.setListener(new BaiduInterstitialListener(this));
		interstitialAd.loadAd();
	}

	@Override
	public void finish() {
		adsMogoCoreListener = null;
	}

	@Override
	public Ration click() {
		return getRation();
	}

	/** One-shot: nothing is reported while the activity is finishing. */
	void sendResult(boolean result, ViewGroup view) {
		// Stopping the timer first keeps a later timeout from reporting again after a real result.
		shoutdownTimer();
		if (activity != null && !activity.isFinishing()) {
			if (adsMogoCoreListener != null) {
				if (result) {
					adsMogoCoreListener.requestAdSuccess(view, 44);
				} else {
					adsMogoCoreListener.requestAdFail(view);
				}
			}
			// Cleared after use so each outcome reaches the core at most once; while the activity
			// is finishing it is left as is.
			adsMogoCoreListener = null;
		}
	}

	void sendReadyed() {
		shoutdownTimer();
		if (activity != null && !activity.isFinishing()) {
			setReadyed(true);
			if (adsMogoReadyCoreListener != null) {
				String rationName = getRation().name;
				// A null or empty ration name is replaced by a fixed fallback name.
				adsMogoReadyCoreListener.onReadyed(TextUtils.isEmpty(rationName) ? "补余" : rationName);
			}
			adsMogoReadyCoreListener = null;
		}
	}

	void sendCloseed() {
		if (activity != null && !activity.isFinishing()) {
			if (adsMogoInterstitialCloseedListener != null) {
				adsMogoInterstitialCloseedListener.onInterstitialCloseed();
			}
			adsMogoInterstitialCloseedListener = null;
		}
	}

	@Override
	public void showInterstitialAd() {
		super.showInterstitialAd();
		if (interstitialAd != null && activity != null && !activity.isFinishing()) {
			interstitialAd.showAd(activity);
			// Showing counts as the success report, and passes network code 44 to the core.
			sendResult(true, null);
		}
	}

	@Override
	public void requestTimeOut() {
		super.requestTimeOut();
		// A timeout reports failure through the same one-shot sendResult.
		sendResult(false, null);
	}
}
