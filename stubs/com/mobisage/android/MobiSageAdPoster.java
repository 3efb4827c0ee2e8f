// Stand-in for the MobiSage ads SDK's poster (interstitial): there is never an ad, so its listener hears an error.
package com.mobisage.android;

import android.app.Activity;
import android.view.ViewGroup;

public class MobiSageAdPoster extends ViewGroup {
	public MobiSageAdPoster(Activity activity, int size) {
		super(activity);
	}

	public void setMobiSageAdPosterListener(MobiSageAdPosterListener listener) {
		if (listener != null) {
			listener.onMobiSagePosterError();
		}
	}

	public void show() {
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	}
}
