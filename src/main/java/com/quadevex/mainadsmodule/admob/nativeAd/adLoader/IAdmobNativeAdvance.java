/*
 * Pairs loadAd with getCurrentAd and isAdLoaded for polling, setAdLoadCallback for pushed results,
 * and destroy to release the ad it holds.
 */
package com.quadevex.mainadsmodule.admob.nativeAd.adLoader;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads and holds one AdMob native ad outside any view.
 */
public interface IAdmobNativeAdvance {
    void loadAd();

    NativeAd getCurrentAd();

    boolean isAdLoaded();

    void setAdLoadCallback(IAdLoadCallback callback);

    void destroy();
}
