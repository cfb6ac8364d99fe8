/*
 * Holds one AdMob native ad in a static field behind a single shared instance; setting replaces
 * the previous ad, and null is accepted.
 */
package com.quadevex.mainadsmodule.native_ad.fullscreenad;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdHolder {

    public static final NativeAdHolder INSTANCE = new NativeAdHolder();

    private static NativeAd nativeAd;

    private NativeAdHolder() {
    }

    public final NativeAd getNativeAd() {
        return nativeAd;
    }

    public final void setNativeAd(NativeAd nativeAd) {
        NativeAdHolder.nativeAd = nativeAd;
    }
}
