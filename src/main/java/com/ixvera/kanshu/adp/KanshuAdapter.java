/*
 * Abstract base for ad network adapters: subclasses implement handle, finish and click, and report
 * to the core listeners held here. Each adapter has one main-thread timer that runs requestTimeOut
 * when it expires. Subclasses start it with one of three lengths and cancel it with shoutdownTimer
 * once a result arrives.
 */
package com.ixvera.kanshu.adp;

import android.os.Handler;
import android.os.Looper;

import com.ixvera.kanshu.controller.KanshuCore;
import com.ixvera.kanshu.itl.KanshuConfigInterface;
import com.ixvera.kanshu.itl.KanshuInterstitialCore;
import com.ixvera.kanshu.model.obj.Ration;
import com.ixvera.kanshu.splash.KanshuSplashCore;
import com.ixvera.kanshu.util.L;

import java.lang.ref.WeakReference;

/**
 * Base of the ad network adapters: handle() requests one ad for its ration and reports the result
 * to the cores; a request timer that runs out calls requestTimeOut().
 */
public abstract class KanshuAdapter {
	/**
	 * Timer lengths in milliseconds: 30 s normal, 60 s full-screen, 5 s splash.
	 */
	static final long TIMEOUT_MILLIS = 30000;
	static final long FULL_TIMEOUT_MILLIS = 60000;
	static final long SPLASH_TIMEOUT_MILLIS = 5000;

	public KanshuCore adsMogoCoreListener;
	public WeakReference<KanshuInterstitialCore> adsMogoInterstitialCoreReference;
	/**
	 * Held weakly so the adapter does not keep its host alive; handle must check get() for null.
	 */
	protected WeakReference<KanshuConfigInterface> adsMogoConfigInterfaceReference;
	protected KanshuInterstitialCore adsMogoReadyCoreListener;
	protected KanshuInterstitialCore adsMogoInterstitialCloseedListener;
	protected WeakReference<KanshuCore> adsMogoCoreReference;
	protected WeakReference<KanshuSplashCore> adsmogosplashCoreReference;

	private final Ration ration;
	private boolean readyed;
	/**
	 * Bound to the main looper, so the timeout runs on the UI thread whichever thread starts the
	 * timer.
	 */
	private final Handler timerHandler = new Handler(Looper.getMainLooper());
	/**
	 * One runnable per adapter, so removeCallbacks cancels exactly this adapter's pending timeout.
	 */
	private final Runnable timeoutRunnable = new RequestTimeoutRunnable(this);

	public KanshuAdapter(KanshuConfigInterface configInterface, Ration ration) {
		this.adsMogoConfigInterfaceReference = new WeakReference<KanshuConfigInterface>(configInterface);
		this.ration = ration;
	}

	public abstract void handle();

	public abstract void finish();

	public abstract Ration click();

	public Ration getRation() {
		return ration;
	}

	public WeakReference<KanshuInterstitialCore> getKanshuInterstitialCore() {
		return adsMogoInterstitialCoreReference;
	}

	/**
	 * Subclasses override this to report failure; calling super keeps the log line.
	 */
	public void requestTimeOut() {
		L.d("AdsMOGO SDK", "request time out: " + ration.name);
	}

	public void showInterstitialAd() {
	}

	public void clearCache() {
	}

	public void sendMogoCloseed() {
	}

	public void setReadyed(boolean readyed) {
		this.readyed = readyed;
	}

	protected void startTimer() {
		schedule(TIMEOUT_MILLIS);
	}

	protected void startFullTimer() {
		schedule(FULL_TIMEOUT_MILLIS);
	}

	protected void startSplashTimer() {
		schedule(SPLASH_TIMEOUT_MILLIS);
	}

	protected void shoutdownTimer() {
		timerHandler.removeCallbacks(timeoutRunnable);
	}

	private void schedule(long millis) {
		// Cancelling first means a restart never leaves two timeouts pending, and the latest
		// length wins.
		shoutdownTimer();
		timerHandler.postDelayed(timeoutRunnable, millis);
	}
}
