// Stand-in for the Google AdMob SDK's ad sizes (obfuscated names): b is the banner size.
package com.google.ads;

public class AdSize {
	public static final AdSize b = new AdSize();
}
