package com.quadevex.mainadsmodule.admob.interstitialAd;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import m9.f_2;
import m9.g_2;
import m9.m_2;
import m9.n_2;

import y9.a_2;
import y9.b_2;

/**
 * Holds at most one interstitial in mInterstitialAd. isAdLoaded tracks whether it is ready, and
 * interstitialCallback receives load and display events when set.
 */
public class AppInterstitialAd {

    private String TAG = "AppInterstitial";

    private a_2 mInterstitialAd;
    private boolean isAdLoaded = false;
    InterstitialCallback interstitialCallback;

    public void load(Context context, String interstitialId) {
        m9.f_2 adRequest = new m9.f_2(4);
        // The field interstitialCallback is read when the result arrives, so setCallback may be
        // called before or after load.
        a_2.a(context,
                interstitialId, new g_2(adRequest),
                new b_2() {
                    @Override
                    public void onAdLoaded(@NonNull a_2 interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        isAdLoaded = true;

                        if (interstitialCallback != null) {
                            interstitialCallback.onAdLoaded();
                        }
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull n_2 loadAdError) {
                        mInterstitialAd = null;
                        isAdLoaded = false;
                        if (interstitialCallback != null) {
                            // Load failures go through the same onAdFailedToShowFullScreenContent
                            // method as display failures, passing loadAdError.b.
                            interstitialCallback.onAdFailedToShowFullScreenContent(loadAdError.b);
                        }
                    }
                });
    }

    /**
     * The parameter shadows the field. This overload reports only to the callback passed in and
     * never stores it, so setCallback does not redirect its load events.
     */
    public void load(Context context, String interstitialId, InterstitialCallback interstitialCallback) {
        m9.f_2 adRequest = new m9.f_2(4);
        a_2.a(context,
                interstitialId, new g_2(adRequest),
                new b_2() {
                    @Override
                    public void onAdLoaded(@NonNull a_2 interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        isAdLoaded = true;
                        if (interstitialCallback != null) {
                            interstitialCallback.onAdLoaded();
                        }
                        // Display events for this ad go to the callback passed to this overload. A
                        // later setCallback call passes a further listener to mInterstitialAd.b.
                        mInterstitialAd.b(new m_2() {

                                               @Override
                                               public void onAdClicked() {
                                                   super.onAdClicked();
                                               }

                                               @Override
                                               public void onAdFailedToShowFullScreenContent(@NonNull m9.a_2 adError) {
                                                   if (interstitialCallback != null) {
                                                       interstitialCallback.onAdFailedToShowFullScreenContent(adError.b);
                                                   }
                                               }

                                               @Override
                                               public void onAdDismissedFullScreenContent() {
                                                   // Dismissal clears the ready flag, so isAdLoaded()
                                                   // stays false until the next successful load.
                                                   isAdLoaded = false;
                                                   if (interstitialCallback != null) {
                                                       interstitialCallback.onAdDismissedFullScreenContent();
                                                   }
                                               }

                                               @Override
                                               public void onAdImpression() {
                                               }

                                               @Override
                                               public void onAdShowedFullScreenContent() {
                                                   if (interstitialCallback != null) {
                                                       interstitialCallback.onAdShowedFullScreenContent();
                                                   }
                                               }
                                           }
                        );
                        Log.i(TAG, "onAdLoaded");

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull n_2 loadAdError) {
                        mInterstitialAd = null;
                        if (interstitialCallback != null) {
                            interstitialCallback.onAdFailedToShowFullScreenContent(loadAdError.b);
                        }
                    }
                });
    }

    /**
     * Set true on a successful load. It is cleared when the ad is dismissed, when display starts
     * (setCallback's listener), or on a failed load in the two-argument overload.
     */
    public boolean isAdLoaded() {
        return isAdLoaded;
    }

    /**
     * Stores the callback for future loads. It attaches a display listener only if an ad is
     * already held. After the two-argument load, display events reach the callback only if this is
     * called again once the ad has arrived.
     */
    public void setCallback(InterstitialCallback interstitialCallback) {
        this.interstitialCallback = interstitialCallback;
        if (mInterstitialAd != null) {
            mInterstitialAd
                    .b(
                            new m_2() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(m9.a_2 adError) {
                                    if (interstitialCallback != null) {
                                        interstitialCallback.onAdFailedToShowFullScreenContent(adError.b);
                                    }
                                    Log.e(TAG, "Ad failed to show fullscreen content.");
                                    // Dropping the reference makes show() do nothing until the
                                    // next load.
                                    mInterstitialAd = null;
                                }

                                @Override
                                public void onAdClicked() {
                                    if (interstitialCallback != null) {
                                        interstitialCallback.onAdClicked();
                                    }
                                    Log.d(TAG, "Ad was clicked.");
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    if (interstitialCallback != null) {
                                        interstitialCallback.onAdDismissedFullScreenContent();
                                    }
                                    Log.i(TAG, "onAdDismissed");
                                    Log.d("onAdDismissed", "Ad dismissed fullscreen content.");
                                    // Clearing both fields means the same ad is not shown again; a
                                    // new load is required.
                                    mInterstitialAd = null;
                                    isAdLoaded = false;
                                }

                                @Override
                                public void onAdImpression() {
                                    if (interstitialCallback != null) {
                                        interstitialCallback.onAdImpression();
                                    }
                                    Log.d(TAG, "Ad recorded an impression.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    if (interstitialCallback != null) {
                                        interstitialCallback.onAdShowedFullScreenContent();
                                    }
                                    // The flag drops as soon as display begins, so isAdLoaded() is
                                    // false while the ad is on screen.
                                    isAdLoaded = false;
                                    Log.d(TAG, "Ad showed fullscreen content.");
                                }
                            });
        }
    }

    /**
     * Does nothing for a null activity or when no ad is held. It does not consult isAdLoaded.
     */
    public void show(Activity activity) {
        if (activity == null) {
            return;
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.c(activity);
        }
    }

}
