/*
 * Failures reach the caller as a plain message string, with no error code.
 */
package com.quadevex.mainadsmodule.admob.nativeAd.adLoader;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Receives the result of an AdmobNativeAdvance load: the ad, or the error message.
 */
public interface IAdLoadCallback {
    void onAdLoaded(NativeAd ad);

    void onAdFailedToLoad(String error);
}
