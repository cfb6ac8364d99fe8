/*
 * Large native ad view that loads at once when the device is online, or else hides itself and
 * waits for connectivity through AppInitializer._isConnected. The first loadAd takes the direct
 * path and then sets reloadOnConnection, so later calls go through the observer. The observer acts
 * only when the connectivity value changes, and only while the host lifecycle is resumed.
 * Lifecycle pause and resume toggle isPaused along with play and pause, and detaching from the
 * window drops the observer.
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
import com.quadevex.mainadsmodule.utills.InternetUtil;

public class NativeLargeAd extends NativeLargeParent implements DefaultLifecycleObserver {


    private boolean isPaused = true;
    private boolean isLoadCalled = false;
    private String name = "";
    private LifecycleOwner owner;

    public NativeLargeAd(@NonNull Context context) {
        super(context);
        if (context instanceof Activity){
            owner = (LifecycleOwner) context;
        }

    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {

    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        Log.d("native_ad", "onPause: ");
        pause();
        isPaused = true;

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        play();
        isPaused = false;
    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    public boolean isReloadOnConnection() {
        return reloadOnConnection;
    }

    public void setReloadOnConnection(boolean reloadOnConnection) {
        this.reloadOnConnection = reloadOnConnection;
    }

    /**
     * When true, loadAd skips the direct attempt and subscribes to connectivity at once.
     */
    private boolean reloadOnConnection;


    public NativeLargeAd(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NativeLargeAd(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
    /**
     * Reset to false for each new observer, so its first true value counts as a change and loads
     * if not paused.
     */
    private boolean isConnected = false;
    private Observer<Boolean> observer = null;
    /**
     * Trace for a new observer: an emission of true while resumed makes the view visible and
     * loads; a second true does nothing; false pauses. isConnected is updated even while paused,
     * so a change that happens during a pause is not replayed on resume.
     */
    private void reloadOnConnection(String tag, LifecycleOwner lifecycleOwner) {
        AppInitializer._isConnected.removeObserver(observer);
        isConnected = false;
        observer = connected -> {
            if (isConnected!=connected){
                if (!isPaused){
                    if (connected){
                        setVisibility(VISIBLE);
                        NativeLargeAd.super.loadAd(tag, lifecycleOwner);
                    }else {
                        NativeLargeAd.this.pause();
                    }
                }
            }
            isConnected = connected;

        };

        // Initial visibility comes from a direct connectivity check before subscribing, and does
        // not wait for the first emission.
        setVisibility(InternetUtil.isInternetConnected(getContext()) ? VISIBLE : GONE);


        AppInitializer._isConnected.observeForever(observer);
    }



    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }

    @Override
    public void loadAd(String tag, LifecycleOwner lifecycleOwner) {
        // Clears views left from an earlier ad before the new request.
        removeAllViews();
        if (lifecycleOwner != null){
            lifecycleOwner.getLifecycle().addObserver(this);
        }
        name = tag;
        isLoadCalled = true;
        if (!reloadOnConnection){
            if (InternetUtil.isInternetConnected(getContext())){
                // Shown before the load, so a load that fails at once leaves the view GONE.
                setVisibility(VISIBLE);
                super.loadAd(tag, lifecycleOwner);
                // Later loadAd calls go through reloadOnConnection instead of loading directly.
                reloadOnConnection = true;
                return;
            }else {
                setVisibility(GONE);
            }
        }
        reloadOnConnection(tag, lifecycleOwner);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Guards the case where loadAd never reached the observer path.
        if (observer!=null){
            AppInitializer._isConnected.removeObserver(observer);
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void setCallBack(CallBack listener) {
        super.setCallBack(listener);
    }
}
