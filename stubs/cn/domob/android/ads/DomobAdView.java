// Stand-in for the Domob ads SDK's banner view: there is never an ad, so every request fails.
package cn.domob.android.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class DomobAdView extends RelativeLayout {
	private DomobAdEventListener listener;

	public DomobAdView(Activity activity, String publisherId, String placementId, String size) {
		super(activity);
	}

	public void setAdEventListener(DomobAdEventListener listener) {
		this.listener = listener;
	}

	public void setUserGender(String gender) {
	}

	public void setUserBirthdayStr(String birthday) {
	}

	public void setUserPostcode(String postcode) {
	}

	public void requestAdForAggregationPlatform() {
		if (listener != null) {
			listener.onDomobAdFailed(this, DomobAdManager.ErrorCode.NO_FILL);
		}
	}
}
