/*
 * Receives a native banner load result: the loaded ad or an error message.
 */
package com.quadevex.mainadsmodule.fan.nativeads.adLoader;

import com.facebook.ads.NativeBannerAd;

public interface FanBannerAdCallback {
    void onAdLoaded(NativeBannerAd ad);
    void onAdFailedToLoad(String error);
}
