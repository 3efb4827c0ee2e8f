// Stand-in for the MobiSage ads SDK's banner: there is never an ad, so its listener hears an error.
package com.mobisage.android;

import android.app.Activity;
import android.view.ViewGroup;

public class MobiSageAdBanner extends ViewGroup {
	public MobiSageAdBanner(Activity activity) {
		super(activity);
	}

	public void setAdRefreshInterval(int interval) {
	}

	public void setMobiSageAdBannerListener(MobiSageAdBannerListener listener) {
		if (listener != null) {
			listener.onMobiSageBannerError(this);
		}
	}

	public void destoryAdView() {
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	}
}
