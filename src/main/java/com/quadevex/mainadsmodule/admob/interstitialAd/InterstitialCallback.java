/*
 * A contract with no default methods, so every implementer must supply all six events, including
 * onAdImpression and onAdClicked, even as empty bodies.
 */
package com.quadevex.mainadsmodule.admob.interstitialAd;

/**
 * Load and display events of an AppInterstitialAd. Load failures also arrive through
 * onAdFailedToShowFullScreenContent, with the error message.
 */
public interface InterstitialCallback {
    void onAdLoaded();

    void onAdFailedToShowFullScreenContent(String error);

    void onAdShowedFullScreenContent();

    void onAdImpression();

    void onAdClicked();

    void onAdDismissedFullScreenContent();
}
