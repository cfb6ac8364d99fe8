/*
 * Both ways the ad can leave the screen, dismissal and a failed show, reset the same two
 * ApplicationClass fields and start the next load, so a spent ad is not kept.
 */
package com.tortator.translate.to.all.languages.free.audio.translation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Follows the app-open ad that ApplicationClass shows: once it is gone, the app drops it and loads
 * the next one.
 */
final class AppOpenAdCallback extends FullScreenContentCallback {
    private final ApplicationClass application;

    AppOpenAdCallback(ApplicationClass application) {
        this.application = application;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing appOpenAd before loading means that, if this load fails, AppLifecycleObserver
        // finds the field empty on the next stop and retries.
        application.appOpenAd = null;
        application.isAppOpenAdShown = false;
        application.loadAppOpenAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        application.appOpenAd = null;
        application.isAppOpenAdShown = false;
        application.loadAppOpenAd();
    }
}
