package com.quadevex.mainadsmodule.native_ad;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.l_2;

import com.quadevex.mainadsmodule.AppInitializer;
import com.quadevex.mainadsmodule.interfaces.CallBack;

import kj.j_2;

/**
 * Registers with the owner's lifecycle in loadAd. It pauses the renew timer on pause and resumes
 * it on resume, retrying a requested load that has not yet succeeded.
 */
public class NativeRegularAd extends NativeRegularParent implements l_2 {
    private f0_2 owner;
    /**
     * Starts true, so loadAd before the first onResume only pauses. onResume then retries because
     * isLoadCalled is set.
     */
    private boolean isPaused = true;
    private boolean isLoadCalled = false;
    private String name = "";

    public NativeRegularAd(@NonNull Context context) {
        super(context);
        if (context instanceof Activity) {
            owner = (f0_2) context;
        }
    }

    @Override
    public void onCreate(f0_2 owner) {
        j_2.f(owner, "owner");

    }

    @Override
    public void onDestroy(f0_2 owner) {
        j_2.f(owner, "owner");

    }

    @Override
    public void onPause(@NonNull f0_2 owner) {
        j_2.f(owner, "owner");
        Log.d("native_ad", "onPause: ");
        pause();
        isPaused = true;
    }

    @Override
    public void onResume(@NonNull f0_2 owner) {
        j_2.f(owner, "owner");
        play();
        isPaused = false;
        // Retries only when loadAd was called and no ad is currently loaded.
        if (isLoadCalled && !isLoaded()) {
            loadAdOnConnection(name, owner);
        }
    }

    @Override
    public void onStart(f0_2 owner) {
        j_2.f(owner, "owner");

    }

    @Override
    public void onStop(f0_2 owner) {
        j_2.f(owner, "owner");

    }


    public NativeRegularAd(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeRegularAd(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private boolean reloadOnConnection = true;

    /**
     * Loads only while visible and resumed; in every other case it just pauses.
     */
    private void loadAdOnConnection(String name, f0_2 savedStateRegistryOwner) {
        if (!reloadOnConnection) {
            if (getVisibility() == View.VISIBLE && !isPaused) {
                // super.loadAd replaces countDownTimer, so the old timer is cancelled first.
                // Otherwise it would keep firing with no reference left to stop it.
                pause();
                super.loadAd(name, savedStateRegistryOwner);
            } else {
                pause();
            }
        } else {
            // Whether to load is decided from the Boolean this lambda receives.
            AppInitializer._isConnected.f((Boolean isConnected) -> {
                if (isConnected) {
                    if (getVisibility() == View.VISIBLE && !isPaused) {
                        pause();
                        super.loadAd(name, savedStateRegistryOwner);
                    } else {
                        pause();
                    }
                } else {
                    pause();
                }
            });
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
    public void loadAd(String name, f0_2 savedStateRegistryOwner) {
        if (savedStateRegistryOwner != null) {
            savedStateRegistryOwner.getLifecycle().a(this);
        }
        // Kept so onResume can retry with the same name.
        this.name = name;
        isLoadCalled = true;
        loadAdOnConnection(name, savedStateRegistryOwner);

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
