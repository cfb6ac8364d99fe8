/*
 * Loads one native banner ad at a time through the com.facebook.ads SDK and forwards the outcome
 * to a single callback. loadAd tears down the previous ad through destroy, builds a new
 * NativeBannerAd and starts it with a listener that compares each event's ad with the current
 * nativeAd before touching isLoaded or the callback. The callback is read when an event arrives,
 * so it may be set before or after loadAd.
 */
package com.quadevex.mainadsmodule.fan.nativeads.adLoader;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

/**
 * Each loadAd call destroys and replaces the current ad. Only events from the newest instance are
 * reported.
 */
public final class NewFanNativeBannerLoader implements IFanNativeBanner {
    private final Context context;
    private String adId;
    private NativeBannerAd nativeAd;
    private FanBannerAdCallback listener;
    /**
     * True only between the current ad's onAdLoaded and the next error, destroy or loadAd.
     */
    private boolean isLoaded;

    public NewFanNativeBannerLoader(Context context, String adId) {
        this.context = context;
        this.adId = adId;
    }

    @Override
    public void destroy() {
        NativeBannerAd nativeBannerAd = nativeAd;
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        nativeAd = null;
        isLoaded = false;
    }

    @Override
    public NativeBannerAd getCurrentAd() {
        return nativeAd;
    }

    @Override
    public boolean isAdLoaded() {
        return isLoaded;
    }

    @Override
    public void loadAd() {
        // Destroying first resets isLoaded and nativeAd, so callers see false until the new ad
        // reports.
        destroy();
        String placementId = adId;
        // DEBUG is read from the ads SDK's BuildConfig, as imported, not from the app's; when set,
        // the placement id is prefixed.
        if (BuildConfig.DEBUG) {
            placementId = " #" + adId;
        }

        nativeAd = new NativeBannerAd(context, placementId);
        NativeAdListener adListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("ad_error", "on error is called");
                // Errors from an ad that a later loadAd or destroy replaced are dropped here.
                if (nativeAd != ad) {
                    return;
                }
                FanBannerAdCallback fanBannerAdCallback = listener;
                if (fanBannerAdCallback != null) {
                    String errorMessage = adError.getErrorMessage();
                    fanBannerAdCallback.onAdFailedToLoad(errorMessage);
                }
                isLoaded = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                NativeBannerAd nativeBannerAd = nativeAd;
                // A null nativeAd means destroy ran after this load started; a different instance
                // means a newer loadAd replaced it.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }

                isLoaded = true;
                FanBannerAdCallback fanBannerAdCallback = listener;
                if (fanBannerAdCallback != null) {
                    fanBannerAdCallback.onAdLoaded((NativeBannerAd) ad);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        };

        // nativeAd was assigned just above, so these checks pass and the builder chain attaches
        // adListener to the load config.
        NativeBannerAd nativeBannerAd = nativeAd;
        if (nativeBannerAd != null) {
            NativeAdBase.NativeAdLoadConfigBuilder builder =
                    nativeAd != null ? nativeAd.buildLoadAdConfig() : null;
            NativeAdBase.NativeAdLoadConfigBuilder builderWithListener =
                    builder != null ? builder.withAdListener(adListener) : null;
            nativeBannerAd.loadAd(
                    builderWithListener != null ? builderWithListener.build() : null
            );
        }
    }

    @Override
    public void setAdLoadCallback(FanBannerAdCallback callback) {
        this.listener = callback;
    }
}
