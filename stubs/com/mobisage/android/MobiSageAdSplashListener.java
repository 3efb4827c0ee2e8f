// Stand-in for the MobiSage ads SDK's splash listener.
package com.mobisage.android;

public interface MobiSageAdSplashListener {
	void onMobiSageSplashClick();

	void onMobiSageSplashClose();

	void onMobiSageSplashError();

	void onMobiSageSplashShow();
}
