// Stand-in for the MobiSage ads SDK's poster (interstitial) listener.
package com.mobisage.android;

public interface MobiSageAdPosterListener {
	void onMobiSagePosterClose();

	void onMobiSagePosterPreShow();

	void onMobiSagePosterError();

	void onMobiSagePosterClick();
}
