// Stand-in for the Domob ads SDK's banner listener.
package cn.domob.android.ads;

import android.content.Context;

public interface DomobAdEventListener {
	void onDomobAdClicked(DomobAdView view);

	void onDomobAdFailed(DomobAdView view, DomobAdManager.ErrorCode code);

	void onDomobAdOverlayDismissed(DomobAdView view);

	void onDomobAdOverlayPresented(DomobAdView view);

	Context onDomobAdRequiresCurrentContext();

	void onDomobAdReturned(DomobAdView view);

	void onDomobLeaveApplication(DomobAdView view);
}
