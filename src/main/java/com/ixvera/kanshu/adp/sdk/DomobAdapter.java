/*
 * Reads Domob publisher and placement IDs from the ration's JSON key and, depending on the config
 * center's ad type, either loads an interstitial (128) or builds a 320x50 banner with targeting
 * data and adds it to the host layout (2). handle must run first, because it fills the activity
 * and configCenter fields that the send methods and showInterstitialAd check later. SDK callbacks
 * arrive through DomobInterstitialListener and DomobAdViewListener, each built with this adapter.
 * After each send method reports while the activity is live, it sets that listener field to null,
 * so later reports find nothing to call.
 */
package com.ixvera.kanshu.adp.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.domob.android.ads.DomobAdView;
import cn.domob.android.ads.DomobInterstitialAd;

import com.ixvera.kanshu.adp.KanshuAdapter;
import com.ixvera.kanshu.controller.adsmogoconfigsource.KanshuConfigCenter;
import com.ixvera.kanshu.itl.KanshuConfigInterface;
import com.ixvera.kanshu.model.obj.Ration;
import com.ixvera.kanshu.util.Gender;
import com.ixvera.kanshu.util.KanshuTargeting;
import com.ixvera.kanshu.util.L;

import java.lang.ref.WeakReference;
import java.util.GregorianCalendar;

import org.json.JSONObject;

/**
 * 多盟adapter
 */
public class DomobAdapter extends KanshuAdapter {

	DomobAdView adView;
	Activity activity;
	private String PublisherID; // 本地保存的配置key
	private String PlacementId; // 本地保存的配置key
	private KanshuConfigInterface adsMogoConfigInterface;
	private KanshuConfigCenter configCenter;
	/**
	 * Created only when null, so a later interstitial request reuses the same instance and only
	 * gets a fresh listener before loading again.
	 */
	DomobInterstitialAd intAD = null;

	public DomobAdapter(KanshuConfigInterface configInterface, Ration ration) {
		super(configInterface, ration);
	}

	/**
	 * 处理函数。
	 */
	@Override
	public void handle() {
		try {
			adsMogoConfigInterface = adsMogoConfigInterfaceReference
					.get();
			// If the config interface, activity reference, activity or config center is gone,
			// handle returns without starting a timer or reporting any result.
			if (adsMogoConfigInterface != null) {
				WeakReference<Activity> activityReference = adsMogoConfigInterface
						.getActivityReference();
				if (activityReference != null) {
					activity = activityReference.get(); // 获取对Activity的弱引用
					if (activity != null) {
						configCenter = adsMogoConfigInterface
								.getKanshuConfigCenter();
						if (configCenter != null) {
							// The ration key must be a JSON object holding both "PublisherId" and
							// "PlacementId"; if either is missing, getString throws and the catch
							// below reports failure.
							JSONObject json = new JSONObject(getRation().key);

							PublisherID = json.getString("PublisherId");

							PlacementId = json.getString("PlacementId");

							// The configured bgColor is stored without the leading '#', so
							// "FFFFFF" becomes "#FFFFFF". It is parsed before the type check, so a
							// bad value fails interstitials as well as banners.
							int bgColor = Color.parseColor("#"
									+ configCenter.adsMogoConfigDataList
											.getCurConfigData().getExtra().bgColor);

							// 128: 插屏广告
							if (configCenter.getAdType() == 128) {
								// startFullTimer is tried first, and startTimer is the fallback if
								// it throws, so a timeout is armed before the load starts.
								try {
									startFullTimer();
								} catch (Exception e) {
									startTimer();
								}
								if (intAD == null) {
									intAD = new DomobInterstitialAd(activity,
											PublisherID, PlacementId,
											"300x250");
								}
								intAD.setInterstitialAdListener(new DomobInterstitialListener(this));
								intAD.loadInterstitialAd();
							// 2: 横幅广告
							} else if (configCenter.getAdType() == 2) {
								startTimer();

								adView = new DomobAdView(activity, PublisherID,
										PlacementId,
										"320x50");

								adView.setAdEventListener(new DomobAdViewListener(this));
								Gender mogoGender = KanshuTargeting
										.getGender();

								// Any gender other than FEMALE or MALE leaves the view's gender
								// unset.
								if (mogoGender == Gender.FEMALE) {
									adView.setUserGender("female");
								} else if (mogoGender == Gender.MALE) {
									adView.setUserGender("male");
								}
								GregorianCalendar mogoBirthDate = KanshuTargeting
										.getBirthDate();
								if (mogoBirthDate != null) {
									adView.setUserBirthdayStr(mogoBirthDate
											.toString());
								}
								String mogoPostalCode = KanshuTargeting
										.getPostalCode();
								// An empty or null postal code is skipped.
								if (!TextUtils.isEmpty(mogoPostalCode)) {
									adView.setUserPostcode(mogoPostalCode);

								}
								adView.setBackgroundColor(bgColor);
								// Wrap-content size and CENTER_IN_PARENT centre the banner inside
								// the host's RelativeLayout.
								RelativeLayout.LayoutParams adMogoLayout = new RelativeLayout.LayoutParams(
										RelativeLayout.LayoutParams.WRAP_CONTENT,
										RelativeLayout.LayoutParams.WRAP_CONTENT);
								adMogoLayout
										.addRule(RelativeLayout.CENTER_IN_PARENT,
												RelativeLayout.TRUE);
								adsMogoConfigInterface.addMogoView(adView,
										adMogoLayout);
								L.i("AdsMOGO SDK", "adViewRequest");
								adView.requestAdForAggregationPlatform();

							} else {
								L.e("AdsMOGO SDK", "nonsupport type");
								// Any ad type other than 128 or 2 is reported as a failure
								// straight away.
								sendResult(false, null);

							}

						}
					}
				}
			}
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "domob err" + e);
			// This path calls the listener directly rather than through sendResult, passing no
			// view, then drops the listener.
			if (adsMogoCoreListener != null) {
				adsMogoCoreListener.requestAdFail(null);
			}
			adsMogoCoreListener = null;
		}
	}

	/**
	 * 结束函数。
	 */
	@Override
	public void finish() {
		// finish only drops the banner reference and the listener; the interstitial object stays
		// set.
		if (adView != null) {
			adView = null;
		}
		adsMogoCoreListener = null;
		L.d("AdsMOGO SDK", "Domob Finished");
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
	final void sendResult(boolean result, ViewGroup view) {
		// The timer is stopped first so that it cannot fire after a result. The listener is told
		// only while the activity exists and is not finishing.
		shoutdownTimer();
		if (activity != null
				&& !activity.isFinishing()) {
			if (adsMogoCoreListener != null) {
				if (!result) {
					adsMogoCoreListener.requestAdFail(view);
				} else {
					adsMogoCoreListener.requestAdSuccess(view,
							29);
				}
			}

			adsMogoCoreListener = null;
		}

	}

	final void sendReadyed() {
		shoutdownTimer();
		if (activity != null && !activity.isFinishing()) {
			setReadyed(true);
			if (adsMogoReadyCoreListener != null) {
				// TextUtils.isEmpty covers both null and "", and either one is reported as the
				// fixed fallback label.
				String rationName = getRation().name;
				adsMogoReadyCoreListener
						.onReadyed(TextUtils.isEmpty(rationName) ? "补余"
								: rationName);
			}
			adsMogoReadyCoreListener = null;
		}

	}

	final void sendCloseed() {
		shoutdownTimer();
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
		// Displaying the interstitial is what counts as a successful request. If the activity is
		// finishing, nothing is shown or reported. If intAD or the activity is null, failure is
		// reported.
		if (intAD != null && activity != null) {
			if (!activity.isFinishing()) {
				L.d("AdsMOGO SDK", "Domob InterstitialAd Success");
				intAD.showInterstitialAd(activity);
				sendResult(true, null);
			}
		} else {
			L.e("AdsMOGO SDK", "intAD or activity is null");
			sendResult(false, null);

		}
	}

	@Override
	public void requestTimeOut() {
		L.e("AdsMOGO SDK", "domob time out");
		// Reports failure with adView, which is null when only an interstitial was requested.
		sendResult(false, adView);
	}

}
