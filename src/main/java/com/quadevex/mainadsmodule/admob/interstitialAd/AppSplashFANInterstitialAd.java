/*
 * Drives a com.facebook.ads interstitial from activity starts across the whole application. The
 * constructor registers the object for every activity's lifecycle callbacks and as a process
 * lifecycle observer. Starting the entry activity named in onActivityStarted triggers load, and
 * starting any other activity shows the current ad if it reports itself loaded. setCallback builds
 * a listener that shows the ad as soon as it loads, but only when an ad object already exists, and
 * load applies that listener on its next call.
 */
package com.quadevex.mainadsmodule.admob.interstitialAd;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class AppSplashFANInterstitialAd implements LifecycleObserver,
        Application.ActivityLifecycleCallbacks {

    private String TAG = "AppFANInterstitial";

    /**
     * Replaced on every load; null until the first one.
     */
    private com.facebook.ads.InterstitialAd interstitialAd;
    private Application myApplication;
    /**
     * Set only by setCallback; read by load when building the load config.
     */
    InterstitialAdListener interstitialAdListener;
    private String SplashInterstitialId;

    public AppSplashFANInterstitialAd(Application application, String id) {
        // The placement id is fixed here and reused by every load.
        SplashInterstitialId = id;
        this.myApplication = application;
        myApplication.registerActivityLifecycleCallbacks(this);
        // Neither registration is removed by this class, so the object stays reachable from the
        // Application and the process lifecycle.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void load(Context context
    ) {
        // Each call destroys any earlier ad object and replaces it with a new one, so listeners and
        // state from a previous load do not carry over.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // When called from onActivityStarted, the ad is created with the starting activity as its
        // context.
        interstitialAd = new InterstitialAd(context, SplashInterstitialId);

        // Load a new interstitial ad, attaching the listener only if one was set
        interstitialAd.loadAd(
                (interstitialAdListener != null
                        ? interstitialAd
                                .buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                        : interstitialAd
                                .buildLoadAdConfig())
                        .build());

    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Matching is by exact class name, so a renamed or subclassed activity falls into the last
        // branch.
        if (activity.getClass().getName().equals("com.translate.all.speech.text.language.translator.activities.EntryActivity")) {
            load(activity);
        }else if (activity.getClass().getName().equals("com.translate.all.speech.text.language.translator.activities.MainActivity")) {
            // Nothing records that the ad was already shown; whether to show rests on isAdLoaded()
            // alone.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                show(activity);
            }
        } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // Runs for every other started activity whenever the current ad reports itself loaded.
            show(activity);
        }

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }


    /**
     * Has no effect before the first load, because the listener is built only when interstitialAd
     * exists; it takes effect at the next load.
     */
    public void setCallback() {
        if (interstitialAd != null) {
            interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                    // Interstitial ad displayed callback
                    Log.e(TAG, "Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                    // Interstitial dismissed callback
                    Log.e(TAG, "Interstitial ad dismissed.");
                }

                // Errors are only logged; no retry or state change follows.
                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                    // Ad error callback
                    Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());

                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                    // Shows whatever ad the field holds when the load completes, so loading and
                    // showing happen back to back without waiting for an activity start.
                    interstitialAd.show();
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                    // Ad clicked callback
                    Log.d(TAG, "Interstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                    // Ad impression logged callback
                    Log.d(TAG, "Interstitial ad impression logged!");
                }
            };
        }
    }

    /**
     * The activity is used only for the null check; the ad is shown without it.
     */
    public void show(Activity activity) {
        if (activity == null) {
            return;
        }
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }

}
