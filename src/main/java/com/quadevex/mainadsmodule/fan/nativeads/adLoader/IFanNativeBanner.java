/*
 * Contract for a reusable native banner loader: load, query state, fetch and destroy the current
 * ad.
 */
package com.quadevex.mainadsmodule.fan.nativeads.adLoader;

import com.facebook.ads.NativeBannerAd;

public interface IFanNativeBanner {
    boolean isAdLoaded();
    void loadAd();
    void destroy();
    NativeBannerAd getCurrentAd();
    void setAdLoadCallback(FanBannerAdCallback callback);
}
