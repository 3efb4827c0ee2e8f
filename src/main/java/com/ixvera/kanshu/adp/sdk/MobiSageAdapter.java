/*
 * Handles MobiSage banner and poster ads. handle puts the ration key on the shared MobiSageManager
 * as the publisher ID. It then either creates a poster for ad type 128, or for type 2 builds a
 * banner and adds it centred to the host layout. The adapter listens to both ad kinds itself.
 * Banner show and error events become sendResult success or failure, poster pre-show marks the ad
 * ready, and poster close goes to sendCloseed. For posters, success is reported only when
 * showInterstitialAd displays them. Banner clicks are counted on KanshuCore and poster clicks on
 * KanshuInterstitialCore.
 */
package com.ixvera.kanshu.adp.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixvera.kanshu.adp.KanshuAdapter;
import com.ixvera.kanshu.controller.KanshuCore;
import com.ixvera.kanshu.controller.adsmogoconfigsource.KanshuConfigCenter;
import com.ixvera.kanshu.itl.KanshuConfigInterface;
import com.ixvera.kanshu.itl.KanshuInterstitialCore;
import com.ixvera.kanshu.model.obj.Ration;
import com.ixvera.kanshu.util.L;
import com.mobisage.android.MobiSageAdBanner;
import com.mobisage.android.MobiSageAdBannerListener;
import com.mobisage.android.MobiSageAdPoster;
import com.mobisage.android.MobiSageAdPosterListener;
import com.mobisage.android.MobiSageManager;

import java.lang.ref.WeakReference;

public class MobiSageAdapter extends KanshuAdapter implements
		MobiSageAdBannerListener, MobiSageAdPosterListener {

	private MobiSageAdBanner adViewB;

	private KanshuConfigInterface adsMogoConfigInterface;

	private KanshuConfigCenter configCenter;

	private MobiSageAdPoster adPoster;

	private Activity activity;

	public MobiSageAdapter(KanshuConfigInterface configInterface, Ration ration) {
		super(configInterface, ration);
	}

	@Override
	public void onMobiSageBannerClick(MobiSageAdBanner banner) {
		// The click is skipped if the core reference or the core itself is gone.
		if (adsMogoCoreReference != null) {
			KanshuCore kanshuCore = adsMogoCoreReference.get();
			if (kanshuCore != null) {
				kanshuCore.countClick(getRation());
			}
		}

	}

	@Override
	public void onMobiSageBannerClose(MobiSageAdBanner banner) {
	}

	@Override
	public void onMobiSageBannerError(MobiSageAdBanner banner) {
		// The banner itself is passed as the failed view.
		sendResult(false, banner);
		L.e("AdsMOGO SDK", "onMobiSageBannerError");

	}

	@Override
	public void onMobiSageBannerHide(MobiSageAdBanner banner) {
	}

	@Override
	public void onMobiSageBannerHideWindow(MobiSageAdBanner banner) {
	}

	@Override
	public void onMobiSageBannerPopupWindow(MobiSageAdBanner banner) {
	}

	@Override
	public void onMobiSageBannerShow(MobiSageAdBanner banner) {
		// Banner success is reported on the show callback. Once a result has been sent, later show
		// or error events find no listener.
		sendResult(true, banner);
		L.e("AdsMOGO SDK", "onMobiSageBannerShow");
	}

	@Override
	public Ration click() {
		return null;
	}

	/**
	 * 失败计数
	 */
	private void sendResult(boolean result, ViewGroup view) {
		// The timer is stopped first. The result reaches the listener only while the activity is
		// live, and the listener is then cleared.
		shoutdownTimer();

		if (activity != null && !activity.isFinishing()) {
			if (adsMogoCoreListener != null) {
				if (!result) {
					adsMogoCoreListener.requestAdFail(view);
				} else {
					adsMogoCoreListener.requestAdSuccess(view,
							31);
				}
			}
			adsMogoCoreListener = null;
		}
	}

	private void sendReadyed() {
		shoutdownTimer();

		if (activity != null && !activity.isFinishing()) {
			setReadyed(true);

			if (adsMogoReadyCoreListener != null) {
				// The name is trimmed, so a blank name is reported as the fixed fallback label.
				String rationName = getRation().name.trim();
				adsMogoReadyCoreListener
						.onReadyed(TextUtils.isEmpty(rationName) ? "补余"
								: rationName);
			}

			adsMogoReadyCoreListener = null;
		}

	}

	/**
	 * Empty here; the banner is released in clearCache.
	 */
	@Override
	public void finish() {

	}

	@Override
	public void clearCache() {
		super.clearCache();
		adsMogoCoreListener = null;
		if (adViewB != null) {
			// The banner is destroyed through the SDK before its reference is dropped.
			adViewB.destoryAdView();
			adViewB = null;
		}
	}

	@Override
	public void handle() {
		adsMogoConfigInterface = adsMogoConfigInterfaceReference
				.get();
		if (adsMogoConfigInterface != null) {
			WeakReference<Activity> weakReferenceActivity = adsMogoConfigInterface
					.getActivityReference();
			if (weakReferenceActivity != null) {
				activity = weakReferenceActivity.get();// 获取弱引用对象的上下文
				if (activity != null) {
					configCenter = adsMogoConfigInterface
							.getKanshuConfigCenter();
					if (configCenter != null) {
						// The ration key becomes the publisher ID on the shared MobiSageManager
						// instance before either ad kind is created.
						MobiSageManager.getInstance().setPublisherID(
								getRation().key);
						try {
							// 128: 插屏广告
							if (configCenter.getAdType() == 128) {
								try {
									startFullTimer();
								} catch (Exception e) {
									startTimer();
								}
								// The poster is only created and given this adapter as its
								// listener here. This adapter treats onMobiSagePosterPreShow as
								// the readiness signal.
								adPoster = new MobiSageAdPoster(activity,
										1);
								adPoster.setMobiSageAdPosterListener(this);
							// 2: 横幅广告
							} else if (configCenter.getAdType() == 2) {
								startTimer();
								adViewB = new MobiSageAdBanner(activity);
								adViewB.setAdRefreshInterval(0);
								adViewB.setMobiSageAdBannerListener(this);
								RelativeLayout.LayoutParams adKanshuLayout = new RelativeLayout.LayoutParams(
										RelativeLayout.LayoutParams.WRAP_CONTENT,
										RelativeLayout.LayoutParams.WRAP_CONTENT);
								adKanshuLayout
										.addRule(RelativeLayout.CENTER_IN_PARENT,
												RelativeLayout.TRUE);
								// Wrap-content size and CENTER_IN_PARENT centre the banner in the
								// host's RelativeLayout. Its result comes later from the show or
								// error callback.
								adsMogoConfigInterface.addMogoView(adViewB,
										adKanshuLayout);
							} else {
								L.e("AdsMOGO SDK", "nonsupport type");
								// Any ad type other than 128 or 2 fails at once.
								sendResult(false, null);
							}

						} catch (Exception e) {
							L.e("AdsMOGO SDK", "mobisage failure at new adView()："
									+ e);
							e.printStackTrace();
							// A creation error in either branch reports failure with adViewB,
							// which is null if the banner was never built.
							sendResult(false, adViewB);
						}
					}
				}
			}
		}

	}

	public void sendCloseed() {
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
		// The timer is armed again before showing, and sendResult then stops it straight away when
		// it reports success.
		try {
			startFullTimer();
		} catch (Exception e) {
			startTimer();
		}
		if (!activity.isFinishing()) {
			L.e("AdsMOGO SDK", "Mobisage FullScreenAd success");
			adPoster.show();
			sendResult(true, null);
		}
	}

	@Override
	public void requestTimeOut() {
		super.requestTimeOut();
		L.e("AdsMOGO SDK", "MobiSage time out");
		// Reports failure with adViewB, which is null for a poster-only request.
		sendResult(false, adViewB);
	}

	@Override
	public void onMobiSagePosterClose() {
		L.e("AdsMOGO SDK", "onMobiSagePosterClose");
		sendCloseed();
	}

	@Override
	public void onMobiSagePosterPreShow() {
		L.d("AdsMOGO SDK", "onMobiSagePosterPreShow sendReadyed");
		sendReadyed();
	}

	@Override
	public void onMobiSagePosterError() {
		L.e("AdsMOGO SDK", "onMobiSagePosterError");
		sendResult(false, adPoster);
	}

	@Override
	public void onMobiSagePosterClick() {
		L.d("AdsMOGO SDK", "MobiSage onInterstitialAdClicked");
		// The untyped WeakReference is cast to KanshuInterstitialCore, and the click is counted
		// only if that core still exists.
		WeakReference mWeakReference = getKanshuInterstitialCore();
		if (mWeakReference != null) {
			KanshuInterstitialCore mAdsMogoInterstitialCore = (KanshuInterstitialCore) mWeakReference.get();
			if (mAdsMogoInterstitialCore != null) {
				mAdsMogoInterstitialCore.countClick(getRation());
			}
		}
	}

	@Override
	public void sendMogoCloseed() {
		// A close coming from the core is also forwarded to sendCloseed, which stops the timer and
		// notifies the close listener as an SDK close would.
		super.sendMogoCloseed();
		sendCloseed();
	}

}
