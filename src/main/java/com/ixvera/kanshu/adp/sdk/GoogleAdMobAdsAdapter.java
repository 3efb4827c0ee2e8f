/*
 * Loads AdMob ads through the com.google.ads API. Ad type 128 builds an interstitial that uses the
 * ration key as its ad unit ID, and type 2 builds a banner whose request carries gender and
 * keyword targeting. The adapter is its own AdListener, so both ad objects report back through the
 * same callbacks, and onReceiveAd tells them apart by reference. An interstitial's receipt only
 * marks it ready, and success is reported when showInterstitialAd displays it. Dismissal goes to
 * sendCloseed, and clearCache destroys the banner and drops the references.
 */
package com.ixvera.kanshu.adp.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ixvera.kanshu.adp.KanshuAdapter;
import com.ixvera.kanshu.controller.adsmogoconfigsource.KanshuConfigCenter;
import com.ixvera.kanshu.itl.KanshuConfigInterface;
import com.ixvera.kanshu.itl.KanshuInterstitialCore;
import com.ixvera.kanshu.model.obj.Ration;
import com.ixvera.kanshu.util.Gender;
import com.ixvera.kanshu.util.KanshuTargeting;
import com.ixvera.kanshu.util.L;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.lang.ref.WeakReference;

/**
 * AdMob广告adapter，支持横幅广告与插屏广告。
 */
public class GoogleAdMobAdsAdapter extends KanshuAdapter implements AdListener {

	private AdView adView; // 展示图片广告的类
	private com.google.ads.a.c interstitial;

	private KanshuConfigInterface adsMogoConfigInterface;

	private Activity activity;

	private KanshuConfigCenter configCenter;

	/**
	 * GoogleAdMobAds的构造函数
	 * 
	 * @param configInterface
	 *            ConfigInterface引用
	 * @param ration
	 *            第三方广告平台请求参数
	 */
	public GoogleAdMobAdsAdapter(KanshuConfigInterface configInterface,
			Ration ration) {
		super(configInterface, ration);
	}

	/**
	 * 获取点击处理实现类ration信息
	 */
	@Override
	public Ration click() {
		return getRation();
	}

	/**
	 * 失败计数
	 */
	private void sendResult(boolean result, ViewGroup view) {
		// The timer is stopped first so a late timeout cannot report again.
		shoutdownTimer();

		if (activity != null && !activity.isFinishing()) {
			if (adsMogoCoreListener != null) {
				if (!result) {
					adsMogoCoreListener.requestAdFail(view);
				} else {
					// 128: 插屏广告
					if (configCenter.getAdType() == 128) {
						adsMogoCoreListener.requestAdSuccess(view,
								1);
					} else {
						adsMogoCoreListener
								.requestAdSuccess(view,
										1,
										ViewGroup.LayoutParams.WRAP_CONTENT,
										ViewGroup.LayoutParams.WRAP_CONTENT);
					}
				}
			}
			// The listener is cleared only when the activity is live, which is also the only case
			// where it was told anything.
			adsMogoCoreListener = null;
		}
	}

	private void sendReadyed() {
		shoutdownTimer();

		if (activity != null && !activity.isFinishing()) {
			setReadyed(true);

			if (adsMogoReadyCoreListener != null) {
				// The name is trimmed, so a blank name such as "  " becomes empty and is reported
				// as the fixed fallback label.
				String rationName = getRation().name.trim();
				adsMogoReadyCoreListener
						.onReadyed(TextUtils.isEmpty(rationName) ? "补余"
								: rationName);
			}
			adsMogoReadyCoreListener = null;
		}

	}

	/**
	 * Empty here; cleanup of the ad objects happens in clearCache.
	 */
	@Override
	public void finish() {
	}

	/**
	 * 处理函数。
	 */
	@Override
	public void handle() {
		adsMogoConfigInterface = adsMogoConfigInterfaceReference
				.get();

		if (adsMogoConfigInterface != null) {
			// 获取Activity弱引用
			WeakReference<Activity> activityReference = adsMogoConfigInterface
					.getActivityReference();

			if (activityReference != null) {
				activity = activityReference.get(); // 获取对Activity的弱引用
				if (activity != null) { // Activity仍然存在
					configCenter = adsMogoConfigInterface
							.getKanshuConfigCenter();
					if (configCenter != null) {

						// 128: 插屏广告
						if (configCenter.getAdType() == 128) {
							// startFullTimer is tried first, and startTimer is the fallback if it
							// throws.
							try {
								startFullTimer();
							} catch (Exception e) {
								startTimer();
							}
							try {
								// The raw ration key is the ad unit ID and is not parsed as JSON.
								// A construction or load error reports failure with adView, which
								// is null unless an earlier banner request left one set.
								interstitial = new com.google.ads.a.c(activity,
										getRation().key);
								AdRequest aRequest = new AdRequest();
								interstitial.setAdListener(this);
								interstitial.loadAd(aRequest);
							} catch (Exception e) {
								L.e("AdsMOGO SDK", e.toString());
								sendResult(false, adView);
							}
						// 2: 横幅广告
						} else if (configCenter.getAdType() == 2) {
							startTimer();
							try {
								adView = new AdView(activity, AdSize.b,
										getRation().key);
							} catch (Exception e) {
								L.e("AdsMOGO SDK", e.toString());
								sendResult(false, adView);
								// An early return after a failed construction keeps the code from
								// setting a listener on, or loading, a missing view.
								return;
							}
							adView.setAdListener(this);
							adView.loadAd(requestForKanshuLayout());
						} else {
							// Any ad type other than 128 or 2 fails at once.
							L.e("AdsMOGO SDK", "nonsupport type");
							sendResult(false, null);

						}
					}
				}
			}
		}
	}

	/**
	 * 日志打印
	 */
	protected void log(String msg) {
		L.d("AdsMOGO SDK", "GoogleAdapter " + msg);
	}

	@Override
	public void onDismissScreen(Ad arg0) {

		L.i("AdsMOGO SDK", "admob onDismissScreen");
		sendCloseed();
	}

	/**
	 * ADMOB数据获取失败时被调用
	 */
	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
		L.d("AdsMOGO SDK", "GoogleAdMob failure , code is " + arg1);

		sendResult(false, adView);
	}

	@Override
	public void onLeaveApplication(Ad arg0) {
		L.i("AdsMOGO SDK", "admob onDismissScreen");
		if (configCenter.getAdType() == 128
				&& adsMogoConfigInterface != null) {
			KanshuInterstitialCore core = adsMogoInterstitialCoreReference
					.get();
			if (core != null) {

				// Clicks are counted only for interstitials (type 128), through the interstitial
				// core, if it still exists, when the user leaves the app.
				core.countClick(getRation());
			}
		}
	}

	@Override
	public void onPresentScreen(Ad arg0) {

	}

	/**
	 * ADMOB数据获取成功时被调用
	 */
	@Override
	public void onReceiveAd(Ad arg0) {
		L.d("AdsMOGO SDK", "GoogleAdMob success");
		// The interstitial's receipt only signals readiness. The banner's receipt is reported as a
		// result. A receipt from any other object, or a banner receipt while the activity is
		// finishing, is ignored.
		if (arg0 == interstitial) {
			sendReadyed();
		} else if (adView == arg0 && !activity.isFinishing()) {
			if (!(arg0 instanceof AdView)) {
				log("invalid AdView");
				sendResult(false, adView);
			} else {
				sendResult(true, adView);
			}
		}

	}

	protected AdRequest requestForKanshuLayout() {
		AdRequest result = new AdRequest();
		// Gender comes from genderForKanshuTargeting, which yields null unless the targeting
		// gender is MALE or FEMALE.
		result.setGender(genderForKanshuTargeting());
		result.setKeywords(KanshuTargeting.getKeywordSet());
		return result;
	}

	protected com.google.ads.AdRequest.Gender genderForKanshuTargeting() {
		if (KanshuTargeting.getGender() == Gender.MALE) {
			return com.google.ads.AdRequest.Gender.MALE;
		} else if (KanshuTargeting.getGender() == Gender.FEMALE) {
			return com.google.ads.AdRequest.Gender.FEMALE;
		} else {
			return null;
		}
	}

	@Override
	public void requestTimeOut() {
		super.requestTimeOut();

		L.e("AdsMOGO SDK", "Admob Time out");
		// Failure is reported with adView, which is null for an interstitial-only request.
		sendResult(false, adView);
	}

	@Override
	public void showInterstitialAd() {
		super.showInterstitialAd();
		L.d("AdsMOGO SDK", "Admob FullScreenAd success");
		if (activity != null && !activity.isFinishing()) {
			// Displaying the interstitial is reported as the successful result, with no view.
			// Nothing is shown or reported while the activity is finishing.
			interstitial.show();
			sendResult(true, null);
		}
	}

	private void sendCloseed() {
		// Stops the timer and then tells the close listener, only while the activity is live; the
		// listener is dropped afterwards.
		shoutdownTimer();

		if (activity != null && !activity.isFinishing()) {
			if (adsMogoInterstitialCloseedListener != null) {
				adsMogoInterstitialCloseedListener.onInterstitialCloseed();
			}
			adsMogoInterstitialCloseedListener = null;
		}
	}

	@Override
	public void clearCache() {
		super.clearCache();
		// The interstitial reference is simply cleared, but the banner is destroyed before its
		// reference is dropped.
		if (interstitial != null) {
			interstitial = null;
		}
		if (adView != null) {
			adView.destroy();
			adView = null;
		}
		adsMogoCoreListener = null;
		L.d("AdsMOGO SDK", "AdMob Finished");
	}

}
