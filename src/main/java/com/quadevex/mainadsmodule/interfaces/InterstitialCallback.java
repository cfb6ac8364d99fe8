/*
 * Lets a caller follow an interstitial from load through show and dismissal, with separate calls
 * for a failure and an error.
 */
package com.quadevex.mainadsmodule.interfaces;

/**
 * Events of the configured interstitials (InstantInterstitialAd, MeInterstitialAdWithLoading).
 */
public interface InterstitialCallback {
    void onInterstitialLoaded();

    void onInterstitialShown();

    void onInterstitialDismissed();

    void onInterstitialFailed();

    void onInterstitialError();
}
