/*
 * Ties the banner's loading to network state and to the host lifecycle. loadAd subscribes to
 * AppInitializer._isConnected: each true report hands the name and owner to the parent's loadAd,
 * and each false report pauses the renewal timer. As a lifecycle observer it pauses that timer on
 * pause, restarts it on resume and drops the connectivity observer on destroy, so the observer
 * field is shared between loadAd and onDestroy.
 */
package com.quadevex.mainadsmodule.native_banner_ad;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Observer;

import com.quadevex.mainadsmodule.AppInitializer;
import com.quadevex.mainadsmodule.interfaces.CallBack;

import kotlin.jvm.internal.Intrinsics;

public class NativeBannerAd extends NativeBannerParent implements DefaultLifecycleObserver {

    /**
     * Static, so shared by every instance: once any banner returns a value other than -1, every
     * banner returns that value from then on.
     */
    public static int t_request = -1;

    public NativeBannerAd(@NonNull Context context) {
        super(context);
    }

    public NativeBannerAd(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeBannerAd(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRequest() {
        // super.getRequest() stays -1 until the parent's loadAd has read an ad item, so the cache
        // is filled only after that.
        if (t_request == -1) {
            t_request = super.getRequest();
        }
        return t_request;
    }

    private Observer<Boolean> observer = null;

    @Override
    public void loadAd(String name, LifecycleOwner lifecycleOwner) {
        // Without an owner the banner gets no pause, resume or destroy calls, and the connectivity
        // observer stays registered until a later loadAd replaces it.
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
        // Replaces the observer of an earlier call, so each connectivity report loads once.
        AppInitializer._isConnected.removeObserver(observer);
        observer = isConnected -> {
            if (isConnected) {
                super.loadAd(name, lifecycleOwner);
            } else {
                super.pause();
            }

        };
        AppInitializer._isConnected.observeForever(observer);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // checkNotNullParameter throws a NullPointerException when owner is null; the callbacks
        // without a body do only this check.
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        super.pause();
        Log.d("native_banner_ad", "onPause: ");
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Log.d("native_banner_ad", "onResume: ");
        super.play();
    }
    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        AppInitializer._isConnected.removeObserver(observer);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
    @Override
    public void setCallBack(CallBack callBack) {
        super.setCallBack(callBack);
    }

}
