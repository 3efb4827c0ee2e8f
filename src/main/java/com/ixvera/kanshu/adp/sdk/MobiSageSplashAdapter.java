/*
 * Shows a MobiSage splash ad for a ration. handle resolves the config interface, activity, config
 * center and splash core through weak references, then starts the timer and creates the splash
 * with a MobiSageSplashListener. That listener reports back through sendResult and sendPlayEnd. A
 * request result reaches adsMogoCoreListener at most once, guarded by isSend, and the listener is
 * cleared after a failure, a timeout or the end of play.
 */
package com.ixvera.kanshu.adp.sdk;

import android.app.Activity;

import com.ixvera.kanshu.adp.KanshuAdapter;
import com.ixvera.kanshu.controller.adsmogoconfigsource.KanshuConfigCenter;
import com.ixvera.kanshu.itl.KanshuConfigInterface;
import com.ixvera.kanshu.model.obj.Ration;
import com.ixvera.kanshu.splash.KanshuSplashCore;
import com.ixvera.kanshu.util.L;
import com.mobisage.android.MobiSageAdSplash;
import com.mobisage.android.MobiSageManager;

import java.lang.ref.WeakReference;

public class MobiSageSplashAdapter extends KanshuAdapter {

	private Activity activity;
	private KanshuConfigInterface adsMogoConfigInterface;
	private KanshuConfigCenter configCenter;
	/**
	 * Set by the first result that reaches a core listener; any later sendResult call is then
	 * ignored.
	 */
	private boolean isSend = false;
	/**
	 * Splash core that MobiSageSplashListener uses to count a click; the listener nulls it after
	 * the first click.
	 */
	KanshuSplashCore core;
	
	private MobiSageAdSplash splashAd;
	
	public MobiSageSplashAdapter(KanshuConfigInterface adsMogoConfigInterface,
			Ration ration) {
		super(adsMogoConfigInterface, ration);
	}

	@Override
	public Ration click() {
		return null;
	}

	@Override
	public void finish() {
		if(splashAd!=null){
			splashAd.destoryAdView();
		}
	}

	@Override
	public void handle() {
		L.d("AdsMOGO SDK", "mobisage splash handle");
		try {
			adsMogoConfigInterface = adsMogoConfigInterfaceReference.get();
			if(adsMogoConfigInterface!=null){
				WeakReference<Activity> weakReference = adsMogoConfigInterface.getActivityReference();
				// If any link in this chain is null, handle returns without creating a splash or
				// sending a result.
				if(weakReference!=null){
					activity = weakReference.get();
					if(activity!=null){
						configCenter = adsMogoConfigInterface
								.getKanshuConfigCenter();
						if(configCenter != null){
							core = adsmogosplashCoreReference.get();
							if(core!=null){
								MobiSageManager.getInstance().setPublisherID(getRation().key);
								startSplashTimer();
								splashAd = new MobiSageAdSplash(activity,configCenter.getView(),(byte) 1);
								splashAd.setMobiSageAdSplashListener(new MobiSageSplashListener(this));
							}
						}
					}
				}
			}
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "mobisage splash err" + e);
			sendResult(false);
		}
	}

	// 处理超时
	@Override
	public void requestTimeOut() {
		super.requestTimeOut();
		L.e("AdsMOGO SDK", "mobisage splash Time out");
		sendErrorPlayEnd();
	}

	public void sendErrorPlayEnd() {
		// Unregistering the SDK listener stops MobiSageSplashListener from passing later splash
		// events to this adapter after the timeout.
		splashAd.setMobiSageAdSplashListener(null);
		try {
			if (adsMogoCoreListener != null) {
				adsMogoCoreListener.ErrorPlayEnd();
			}
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "mobisage splash "
					+ e.getMessage());
		}
		adsMogoCoreListener = null;
	}

	
	public void sendPlayEnd() {
		shoutdownTimer();
		if (adsMogoCoreListener != null) {
			adsMogoCoreListener.playEnd();
			adsMogoCoreListener = null;
		}
	}

	public void sendResult(boolean success) {
		shoutdownTimer();
		if (adsMogoCoreListener != null) {
			if (!isSend) {
				if (success) {
					// On success the core listener is kept, because sendPlayEnd still needs it
					// when the splash closes.
					adsMogoCoreListener.requestAdSuccess(null, 31);
					isSend = true;
				} else {
					// On failure the listener is dropped, so a later close or timeout reaches no
					// core listener.
					adsMogoCoreListener.requestAdFail(null);
					adsMogoCoreListener = null;
					isSend = true;
				}
			}
		}
	}

}
