// Stand-in for the Domob ads SDK's splash listener.
package cn.domob.android.ads;

public interface DomobSplashAdListener {
	void onSplashDismiss();

	void onSplashLoadFailed();

	void onSplashPresent();
}
