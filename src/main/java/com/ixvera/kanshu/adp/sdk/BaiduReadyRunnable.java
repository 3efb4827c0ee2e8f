/*
 * Runnable posted by BaiduInterstitialListener.onAdReady so that the adapter's sendReadyed runs on
 * the handler's thread.
 */
package com.ixvera.kanshu.adp.sdk;

class BaiduReadyRunnable implements Runnable {
	final BaiduInterstitialListener listener;
	BaiduReadyRunnable(BaiduInterstitialListener listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		listener.adapter.sendReadyed();
	}
}
