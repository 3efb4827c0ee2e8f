/*
 * Runnable posted by KanshuAdapter's timer; when it runs it calls that adapter's requestTimeOut on
 * the main thread.
 */
package com.ixvera.kanshu.adp;

/** Fires when an adapter's request timer runs out. */
class RequestTimeoutRunnable implements Runnable {
	final KanshuAdapter adapter;

	RequestTimeoutRunnable(KanshuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		adapter.requestTimeOut();
	}
}
