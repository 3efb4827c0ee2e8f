// Stand-in for the Google AdMob SDK's ad type.
package com.google.ads;

public interface Ad {
}
