/*
 * Loads a native ad without any view and keeps the most recent one for the caller to fetch through
 * getCurrentAd. loadAd sends a request with default options. A success destroys the ad held
 * before, stores the new one and marks it loaded, while a failure destroys and clears the held ad.
 * Either outcome goes to the optional IAdLoadCallback, and destroy releases the held ad and resets
 * the state.
 */
package com.quadevex.mainadsmodule.admob.nativeAd.adLoader;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import kotlin.jvm.internal.Intrinsics;

public final class AdmobNativeAdvance implements IAdmobNativeAdvance {
    private final Context context;
    private final String adId;
    private NativeAd nativeAd;
    private boolean isLoaded;
    private IAdLoadCallback adLoadCallback;

    public AdmobNativeAdvance(Context context, String adId) {
        // Kotlin's Intrinsics checks throw a NullPointerException at once if a non-null parameter
        // is null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adId, "adId");
        this.context = context;
        this.adId = adId;
    }

    /**
     * Triggers loading of the native ad.
     */
    @Override
    public void loadAd() {
        // The callback field is read when a result arrives, not when loadAd runs, so a callback
        // set after loadAd still receives a response that arrives later.
        AdLoader.Builder builder = new AdLoader.Builder(context, adId);
        builder.forNativeAd(ad -> {
            Intrinsics.checkNotNullParameter(ad, "ad");
            // Clean up previous ad if present
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            // isLoaded and nativeAd change together here, on failure and in destroy, so isLoaded
            // is true exactly while an ad is held.
            nativeAd = ad;
            isLoaded = true;
            if (adLoadCallback != null) {
                adLoadCallback.onAdLoaded(ad);
            }
        });

        builder.withNativeAdOptions(new NativeAdOptions.Builder().build());

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                isLoaded = false;
                // Destroys and drops any earlier ad, so getCurrentAd returns null after a failure.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = null;
                if (adLoadCallback != null) {
                    // A null SDK message is reported as "Unknown error", so the callback always
                    // receives text.
                    String msg = (error.getMessage() != null) ? error.getMessage() : "Unknown error";
                    adLoadCallback.onAdFailedToLoad(msg);
                }
            }
        });

        AdLoader adLoader = builder.build();
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adLoader.loadAd(adRequestBuilder.build());
    }

    /**
     * Returns the currently loaded native ad, if available.
     */
    @Override
    public NativeAd getCurrentAd() {
        return nativeAd;
    }

    /**
     * Returns true if an ad is loaded, false otherwise.
     */
    @Override
    public boolean isAdLoaded() {
        return isLoaded;
    }

    /**
     * Sets an IAdLoadCallback to receive onAdLoaded/onAdFailedToLoad events.
     */
    @Override
    public void setAdLoadCallback(IAdLoadCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.adLoadCallback = callback;
    }

    /**
     * Cleans up the NativeAd object.
     */
    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = null;
        isLoaded = false;
    }
}
