// Stand-in for the AdMob SDK, which is not rebuilt here.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
