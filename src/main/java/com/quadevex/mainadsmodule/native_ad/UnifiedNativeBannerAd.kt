/*
 * Wraps an ad loaded from either Admob or FAN in one sealed type so listeners can branch on it.
 */
package com.quadevex.mainadsmodule.native_ad

import com.facebook.ads.NativeBannerAd
import com.google.android.gms.ads.nativead.NativeAd

sealed class UnifiedNativeBannerAd {
    data class AdMobAd(val admobAd: NativeAd) : UnifiedNativeBannerAd()
    data class FacebookAd(val fanAd: NativeBannerAd) : UnifiedNativeBannerAd()


}
