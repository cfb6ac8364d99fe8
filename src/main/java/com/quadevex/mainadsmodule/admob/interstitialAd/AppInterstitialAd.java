/*
 * Loads one Google Mobile Ads interstitial at a time, tracks whether it is ready, shows it on
 * request, and forwards load and display events to an InterstitialCallback. Either load overload
 * stores the received ad in mInterstitialAd and sets isAdLoaded. The single-argument form takes
 * its listener from the field filled by setCallback, while the callback-taking form uses its own
 * parameter. Display events reach the caller through a FullScreenContentCallback attached to the
 * held ad. Dismissal clears both the ad and the flag, so a new load is needed before the next
 * show.
 */
package com.quadevex.mainadsmodule.admob.interstitialAd;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AppInterstitialAd {

    /**
     * Log tag shared by every Log call in this class.
     */
    private String TAG = "AppInterstitial";

    /**
     * The ad from the most recent successful load; null before any load, after a failed load, and
     * after dismissal.
     */
    private InterstitialAd mInterstitialAd;
    private boolean isAdLoaded = false;
    /**
     * Listener set by setCallback and read by the single-argument load; the callback-taking load
     * neither reads nor changes it.
     */
    InterstitialCallback interstitialCallback;

    /**
     * The field is read only when the request completes, so setCallback must run before then for
     * the caller to hear onAdLoaded or the failure report.
     */
    public void load(Context context, String interstitialId) {
        // A default request with no extra targeting.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context,
                interstitialId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // If two loads overlap, whichever finishes last overwrites the held ad and
                        // the flag.
                        mInterstitialAd = interstitialAd;
                        isAdLoaded = true;
                        // The stored callback hears this ad's display events.
                        setCallback(interstitialCallback);

                        // setCallback has already attached the display listener above, so a caller
                        // that calls show() from inside onAdLoaded gets its display events routed.
                        if (interstitialCallback != null) {
                            interstitialCallback.onAdLoaded();
                        }
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing both fields makes isAdLoaded() false and show() a no-op until a
                        // later load succeeds.
                        mInterstitialAd = null;
                        isAdLoaded = false;
                        if (interstitialCallback != null) {
                            // Load failures go through the same onAdFailedToShowFullScreenContent
                            // method as display failures, passing loadAdError.getMessage().
                            interstitialCallback.onAdFailedToShowFullScreenContent(loadAdError.getMessage());
                        }
                    }
                });
    }

    /**
     * The callback is captured by the anonymous listeners below and used for this ad only; the
     * interstitialCallback field, shadowed by the parameter, keeps whatever setCallback last
     * stored.
     */
    public void load(Context context, String interstitialId, InterstitialCallback interstitialCallback) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context,
                interstitialId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        isAdLoaded = true;
                        if (interstitialCallback != null) {
                            interstitialCallback.onAdLoaded();
                        }
                        // Display events for this ad go to the callback passed to this overload. A
                        // later setCallback call passes a further listener to mInterstitialAd.setFullScreenContentCallback.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                                               @Override
                                               public void onAdClicked() {
                                                   // Clicks are not passed on to interstitialCallback
                                                   // from this listener.
                                                   super.onAdClicked();
                                               }

                                               @Override
                                               public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                                   // mInterstitialAd is left in place here; only the
                                                   // ready flag is cleared.
                                                   isAdLoaded = false;
                                                   if (interstitialCallback != null) {
                                                       interstitialCallback.onAdFailedToShowFullScreenContent(adError.getMessage());
                                                   }
                                               }

                                               @Override
                                               public void onAdDismissedFullScreenContent() {
                                                   // Dismissal drops the used ad and clears the ready
                                                   // flag, so isAdLoaded() stays false and show()
                                                   // does nothing until the next successful load.
                                                   mInterstitialAd = null;
                                                   isAdLoaded = false;
                                                   if (interstitialCallback != null) {
                                                       interstitialCallback.onAdDismissedFullScreenContent();
                                                   }
                                               }

                                               // Impressions are not forwarded from this listener.
                                               @Override
                                               public void onAdImpression() {
                                               }

                                               @Override
                                               public void onAdShowedFullScreenContent() {
                                                   // Under this listener the flag stays true while the
                                                   // ad is on screen, unlike the listener set by
                                                   // setCallback.
                                                   if (interstitialCallback != null) {
                                                       interstitialCallback.onAdShowedFullScreenContent();
                                                   }
                                               }
                                           }
                        );
                        Log.i(TAG, "onAdLoaded");

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Same failure routing as the single-argument overload.
                        mInterstitialAd = null;
                        isAdLoaded = false;
                        if (interstitialCallback != null) {
                            interstitialCallback.onAdFailedToShowFullScreenContent(loadAdError.getMessage());
                        }
                    }
                });
    }

    /**
     * Set true on a successful load. It is cleared when the ad is dismissed or fails to show, when
     * display starts (setCallback's listener), or on a failed load.
     */
    public boolean isAdLoaded() {
        return isAdLoaded;
    }

    /**
     * Stores the callback for future loads and attaches a display listener to an ad already held.
     * The two-argument load attaches it again to each ad it receives.
     */
    public void setCallback(InterstitialCallback interstitialCallback) {
        // The held ad keeps a single FullScreenContentCallback, so this replaces any listener set
        // by an earlier setCallback call or by the callback-taking load.
        this.interstitialCallback = interstitialCallback;
        if (mInterstitialAd != null) {
            mInterstitialAd
                    .setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Every forward is null-checked, so setCallback(null) still
                                    // installs this logging listener while sending nothing to a
                                    // caller.
                                    if (interstitialCallback != null) {
                                        interstitialCallback.onAdFailedToShowFullScreenContent(adError.getMessage());
                                    }
                                    Log.e(TAG, "Ad failed to show fullscreen content.");
                                    // Dropping the reference and the flag makes show() do
                                    // nothing and isAdLoaded() false until the next load.
                                    mInterstitialAd = null;
                                    isAdLoaded = false;
                                }

                                @Override
                                public void onAdClicked() {
                                    // Unlike the listener from the callback-taking load, this one
                                    // forwards clicks and impressions too.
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
                                    // Dropping the ad after dismissal forces a fresh load before
                                    // show() can display anything again.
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
                                    // false while the ad is on screen, even though mInterstitialAd
                                    // is kept until dismissal.
                                    isAdLoaded = false;
                                    Log.d(TAG, "Ad showed fullscreen content.");
                                }
                            });
        }
    }

    public void show(Activity activity) {
        if (activity == null) {
            return;
        }
        // Only the held reference is checked, not isAdLoaded, so a caller wanting readiness must
        // test isAdLoaded() first; with no ad, nothing happens and no callback fires.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
        }
    }

}
