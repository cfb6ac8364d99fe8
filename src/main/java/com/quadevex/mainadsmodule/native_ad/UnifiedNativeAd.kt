/*
 * Sealed wrapper that lets AdMob and Facebook native ads be handled as one type.
 */
package com.quadevex.mainadsmodule.native_ad

sealed class UnifiedNativeAd {
    data class AdMobAd(val admobAd: com.google.android.gms.ads.nativead.NativeAd) : UnifiedNativeAd()
    data class FacebookAd(val fanAd: com.facebook.ads.NativeAd) : UnifiedNativeAd()
}
