/*
 * loadInterstitialAd builds a new SDK interstitial on each call, replacing the one held. It
 * attaches a listener that forwards load, error and dismissal to the current Listener and ignores
 * display, click and impression events. showInterstitialAd does nothing until isLoaded is true, so
 * a show request made before loading ends is dropped, not queued. The Listener is read when each
 * event fires, so it can be set before or after loading.
 */
package com.quadevex.mainadsmodule.fan.InterstitialAd;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Loads and shows one Audience Network interstitial and reports its load, error and dismissal to
 * the Listener.
 */
public class AppFanInterstitialAd {
    private InterstitialAd interstitialAd;
    private Listener listener;

    public interface Listener {
        void onAdLoaded();

        void onAdError(String message);

        void onAdDismissed();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        // False before any load and while a load is still running.
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    public void loadInterstitialAd(Context context, String placementId) {
        interstitialAd = new InterstitialAd(context, placementId);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (listener != null) {
                    listener.onAdError(adError.getErrorMessage());
                }
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    public void showInterstitialAd(Activity activity) {
        // This check returns quietly when there is no ad yet or it has not finished loading.
        if (isLoaded()) {
            interstitialAd.show();
        }
    }
}
