package com.quadevex.mainadsmodule.fan;

import android.content.Context;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.l_2;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;

import kj.j_2;

/**
 * All six lifecycle callbacks have defaults that only pass owner to j_2.f. Implementers override
 * just the events they handle.
 */
public interface BaseAds extends l_2 {

    void loadAd(Context context, String placementID);

    void renderAd(Context context, NativeAd nativeAdBase, String abFlag);

    void renderAd(Context context, NativeBannerAd ad, String abFlag);

    @Override
    default void onCreate(f0_2 owner) {
        j_2.f(owner, "owner");
    }

    @Override
    default void onDestroy(f0_2 owner) {
        j_2.f(owner, "owner");
    }

    @Override
    default void onPause(f0_2 owner) {
        j_2.f(owner, "owner");
    }

    @Override
    default void onResume(f0_2 owner) {
        j_2.f(owner, "owner");
    }

    @Override
    default void onStart(f0_2 owner) {
        j_2.f(owner, "owner");
    }

    @Override
    default void onStop(f0_2 owner) {
        j_2.f(owner, "owner");
    }
}
