/*
 * Declares callbacks to show an interstitial ad and to send data, returning a boolean.
 */
package com.quadevex.camerascreen.interfaces;

public interface MainActivityListener {
    void showInterstitialAd();
    boolean sendData();
}
