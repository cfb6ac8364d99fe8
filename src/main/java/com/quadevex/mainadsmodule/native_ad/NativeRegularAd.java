/*
 * Adds lifecycle and connectivity handling to a native ad view. loadAd registers the view as a
 * lifecycle observer and stores the name. It then either loads at once or, when reloadOnConnection
 * is true, subscribes to the AppInitializer._isConnected LiveData and loads on each true value. A
 * load goes ahead only while the view is visible and the host is resumed. onPause pauses, and
 * onResume plays and retries a requested load that has not yet succeeded.
 */
package com.quadevex.mainadsmodule.native_ad;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Observer;

import com.quadevex.mainadsmodule.AppInitializer;
import com.quadevex.mainadsmodule.interfaces.CallBack;

import kotlin.jvm.internal.Intrinsics;

public class NativeRegularAd extends NativeRegularParent implements DefaultLifecycleObserver {
    private LifecycleOwner owner;
    /**
     * Starts true, so nothing loads before the first onResume. For example, a loadAd made in
     * onCreate finds the flag true and only pauses; onResume then clears it and, if no ad is
     * loaded yet, calls loadAdOnConnection again.
     */
    private boolean isPaused = true;
    private boolean isLoadCalled = false;
    private String name = "";

    public NativeRegularAd(@NonNull Context context) {
        super(context);
        if (context instanceof Activity) {
            owner = (LifecycleOwner) context;
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // checkNotNullParameter throws if owner is null; this callback does nothing else.
        Intrinsics.checkNotNullParameter(owner, "owner");

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // observeForever keeps an observer until it is removed, so it is dropped here when the
        // host is destroyed.
        AppInitializer._isConnected.removeObserver(observer);

    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Log.d("native_ad", "onPause: ");
        pause();
        isPaused = true;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        play();
        // Cleared before the retry below, since loadAdOnConnection loads only when isPaused is
        // false.
        isPaused = false;
        if (isLoadCalled && !isLoaded()) {
            loadAdOnConnection(name, owner);
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");

    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");

    }


    public NativeRegularAd(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeRegularAd(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Read by each loadAdOnConnection call, so it must be set before loadAd to take effect.
     */
    private boolean reloadOnConnection = true;
    private Observer<Boolean> observer = null;

    private void loadAdOnConnection(String name, LifecycleOwner lifecycleOwner) {
        if (!reloadOnConnection) {
            // Without the connectivity observer the load is tried once, right now, and skipped if
            // the view is hidden or paused.
            if (getVisibility() == View.VISIBLE && !isPaused) {
                pause();
                super.loadAd(name, lifecycleOwner);
            } else {
                pause();
            }
        } else {
            // Whether to load is decided from the Boolean this lambda receives. It replaces the
            // observer of an earlier call, so each connectivity report loads once.
            AppInitializer._isConnected.removeObserver(observer);
            observer = (Boolean isConnected) -> {
                if (isConnected) {
                    if (getVisibility() == View.VISIBLE && !isPaused) {
                        pause();
                        super.loadAd(name, lifecycleOwner);
                    } else {
                        pause();
                    }
                } else {
                    pause();
                }
            };
            // observeForever passes the current value at once if the LiveData already holds one,
            // so a connected state loads without waiting for a change.
            AppInitializer._isConnected.observeForever(observer);
        }
    }

    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }

    public boolean isReloadOnConnection() {
        return reloadOnConnection;
    }

    @Override
    public void loadAd(String name, LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner != null) {
            // Lets onPause, onResume and onDestroy follow the host; with a null owner this call
            // wires none of them up.
            lifecycleOwner.getLifecycle().addObserver(this);
        }
        this.name = name;
        isLoadCalled = true;
        loadAdOnConnection(name, lifecycleOwner);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void setCallBack(CallBack callBack) {
        super.setCallBack(callBack);
    }

    public void setReloadOnConnection(boolean reloadOnConnection) {
        this.reloadOnConnection = reloadOnConnection;
    }
}
