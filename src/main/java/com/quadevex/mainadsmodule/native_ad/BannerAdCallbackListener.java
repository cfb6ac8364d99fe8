/*
 * Declares the callbacks a native banner load reports back through.
 */
package com.quadevex.mainadsmodule.native_ad;

public interface BannerAdCallbackListener {
    void onAdLoaded(UnifiedNativeBannerAd ad);

    void onAdFailedToLoad(String error);

    void onError(String error);
}
