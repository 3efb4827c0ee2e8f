/*
 * Shows a full-screen Domob splash ad. handle reads publisher and placement IDs from the ration's
 * JSON key, arms the splash timer and builds the splash object with a DomobSplashListener that
 * wraps this adapter. It shows the splash into the config center's view only if the SDK already
 * reports an ad ready, and otherwise reports failure at once. A timeout calls ErrorPlayEnd on the
 * core listener and unhooks the SDK listener from the splash object.
 */
package com.ixvera.kanshu.adp.sdk;

import android.app.Activity;

import cn.domob.android.ads.DomobSplashAd;

import com.ixvera.kanshu.adp.KanshuAdapter;
import com.ixvera.kanshu.controller.adsmogoconfigsource.KanshuConfigCenter;
import com.ixvera.kanshu.itl.KanshuConfigInterface;
import com.ixvera.kanshu.model.obj.Ration;
import com.ixvera.kanshu.util.L;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 多盟开屏adapter
 */
public class DomobSplashAdapter extends KanshuAdapter {

	private DomobSplashAd splashAd;
	private KanshuConfigInterface adsMogoConfigInterface;
	private Activity activity;
	private KanshuConfigCenter configCenter;
	
	public DomobSplashAdapter(KanshuConfigInterface configInterface, Ration ration) {
		super(configInterface, ration);
	}

	@Override
	public void handle() {
		L.d("AdsMOGO SDK", "domob splash handle");
		try {
			adsMogoConfigInterface = adsMogoConfigInterfaceReference.get();
			if(adsMogoConfigInterface != null) {
				//获取Activity弱引用
				WeakReference<Activity> activityReference = adsMogoConfigInterface.getActivityReference();
				if(activityReference != null) {
					activity = activityReference.get(); //获取对Activity的弱引用
					if(activity != null) {	//Activity仍然存在
						configCenter = adsMogoConfigInterface.getKanshuConfigCenter();
						if(configCenter != null) {
							JSONObject json = new JSONObject(getRation().key);	
							String PublisherID = json.getString("PublisherId");
							String PlacementId = json.getString("PlacementId");
							// The timer is armed before the SDK object is built, so it covers the
							// readiness check and the splash call as well.
							startSplashTimer();
							splashAd = new DomobSplashAd(activity, PublisherID, PlacementId, DomobSplashAd.DomobSplashMode.DomobSplashModeFullScreen);
							splashAd.setSplashAdListener(new DomobSplashListener(this));
							// Readiness is checked straight after construction, and there is no
							// retry, so a not-yet-ready ad ends this request as a failure.
							if(splashAd.isSplashAdReady()){
								splashAd.splash(activity, configCenter.getView());
							}else {
								L.e("AdsMOGO SDK", "domob isSplashAdReady == false");
								sendResult(false);
							}
						}
					}
				}				
			}
		} catch (Exception e) {	//出错，通知失败计数并进行log
			L.e("AdsMOGO SDK", "domob splash err" + e);
			// The timer is stopped here by hand because this catch path reports failure without
			// going through sendResult.
			shoutdownTimer();
			if (adsMogoCoreListener != null) {
				adsMogoCoreListener.requestAdFail(null);	//加载图片广告失败
			}
			adsMogoCoreListener = null;
		}
	}

	@Override
	public void finish() {
		// Only the listener is dropped; the splash object and its SDK listener stay set.
		if(adsMogoCoreListener != null){
			adsMogoCoreListener = null;
		}
	}

	@Override
	public Ration click() {
		return null;
	}
	
	/**
	 * 失败计数
	 */
	public void sendResult(boolean result) {
		shoutdownTimer();
		if (adsMogoCoreListener != null) {
			// On success the listener is kept, so requestTimeOut can still reach it. Only a
			// failure clears it.
			if(result){
				adsMogoCoreListener.requestAdSuccess(null, 29);
			}else {
				adsMogoCoreListener.requestAdFail(null);
				adsMogoCoreListener = null;
			}
		}
		
	}

	@Override
	public void requestTimeOut() {
		super.requestTimeOut();
		L.e("AdsMOGO SDK", "domob splash Time out");
		try {
			if (adsMogoCoreListener != null) {
				adsMogoCoreListener.ErrorPlayEnd();
			}
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "domob splash " + e.getMessage());
		} 
		adsMogoCoreListener = null;
		// Detaching the SDK listener stops DomobSplashListener from routing further splash events
		// into this adapter.
		splashAd.setSplashAdListener(null);
	}

}
