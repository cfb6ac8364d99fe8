/*
 * Declares the contract for ad loaders that also observe an Android lifecycle. Callers load an ad
 * by placement ID, then render either a native ad or a native banner ad with an abFlag string,
 * while lifecycle events arrive through the inherited observer callbacks.
 */
package com.quadevex.mainadsmodule.fan;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;

import kotlin.jvm.internal.Intrinsics;

/**
 * All six lifecycle callbacks have defaults that only pass owner to Intrinsics.checkNotNullParameter. Implementers override
 * just the events they handle.
 */
public interface BaseAds extends DefaultLifecycleObserver {

    void loadAd(Context context, String placementID);

    /**
     * The two renderAd overloads differ only in the ad type, so which one runs depends on the
     * static type of the ad the caller holds.
     */
    void renderAd(Context context, NativeAd nativeAd, String abFlag);

    void renderAd(Context context, NativeBannerAd ad, String abFlag);

    @Override
    default void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    default void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    default void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    default void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    default void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    default void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }
}
