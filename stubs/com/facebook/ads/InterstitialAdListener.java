// Stand-in for Meta Audience Network's InterstitialAdListener, written for this project: called members only.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
