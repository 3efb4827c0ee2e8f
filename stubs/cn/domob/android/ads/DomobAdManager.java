// Stand-in for the Domob ads SDK's manager: only its error codes.
package cn.domob.android.ads;

public class DomobAdManager {
	public enum ErrorCode {
		NO_FILL
	}
}
