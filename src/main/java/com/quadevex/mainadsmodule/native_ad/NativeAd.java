/*
 * Custom native ad view that starts loading only when connectivity reports true, the view is
 * VISIBLE and the host lifecycle has resumed. loadAd records the tag, registers this view as a
 * lifecycle observer and subscribes a connectivity observer to AppInitializer._isConnected. Each
 * connectivity value goes to loadIfVisible, which either loads through the parent or pauses.
 * onResume plays and retries a requested load that has not completed, onPause pauses, and
 * onDestroy drops the connectivity observer. Colours come from XML attributes or the setters and
 * are exposed through the getters.
 */
package com.quadevex.mainadsmodule.native_ad;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Observer;

import com.quadevex.mainadsmodule.AppInitializer;
import com.quadevex.mainadsmodule.R;
import com.quadevex.mainadsmodule.interfaces.CallBack;

public class NativeAd extends NativeParent implements DefaultLifecycleObserver {

    /**
     * Starts true, so connectivity values that arrive before the first onResume pause instead of
     * loading.
     */
    private boolean isPaused = true;
    /**
     * Set by loadAd, so onResume retries only after a load has been requested.
     */
    private boolean isLoadCalled = false;
    /**
     * Tag kept from loadAd so that onResume can repeat the request.
     */
    private String name = "";
    /**
     * Assigned only by the one-argument constructor, and only when the context is an Activity.
     */
    private LifecycleOwner owner;
    public NativeAd(@NonNull Context context) {
        super(context);
        init(context,null);
        if (context instanceof Activity){
            owner = (LifecycleOwner) context;
        }

    }



    /**
     * Colours used when no XML attributes are given.
     */
    private int titleTextColor = Color.BLACK;
    private int bodyTextColor = Color.DKGRAY;
    private int placeholderTextColor = Color.DKGRAY;
    private int buttonBackgroundColor = Color.BLUE;
    private int buttonTextColor = Color.DKGRAY;

    /**
     * With a null attribute set, the field initialisers stay in place. Otherwise any missing
     * attribute falls back to a system colour, not to the field default; for example,
     * buttonTextColor becomes white instead of DKGRAY.
     */
    private void init(Context context, @Nullable AttributeSet attributeSet){
        if (attributeSet != null) {
            TypedArray attr = context.getTheme().obtainStyledAttributes(
                    attributeSet,
                    R.styleable.NativeAd,
                    0, 0);

            try {
                titleTextColor = attr.getColor(R.styleable.NativeAd_titleTextColor,ContextCompat.getColor(context, android.R.color.black));
                bodyTextColor = attr.getColor(R.styleable.NativeAd_bodyTextColor,ContextCompat.getColor(context, android.R.color.darker_gray));
                placeholderTextColor = attr.getColor(R.styleable.NativeAd_placeholderTextColor,ContextCompat.getColor(context, android.R.color.darker_gray));
                buttonBackgroundColor = attr.getColor(R.styleable.NativeAd_buttonBackgroundColor,ContextCompat.getColor(context, android.R.color.holo_blue_light));
                buttonTextColor = attr.getColor(R.styleable.NativeAd_buttonTextColor,ContextCompat.getColor(context, android.R.color.white));
            } finally {
                // Runs in finally so the TypedArray is recycled even if reading a colour throws.
                attr.recycle();
            }
        }
    }


    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // observeForever has no owner, so the subscription made in loadAdOnConnection stays until
        // it is removed here.
        AppInitializer._isConnected.removeObserver(observer);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        Log.d("native_ad", "onPause: ");
        pause();
        // Set after pausing so that later connectivity values also pause rather than load.
        isPaused = true;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        Log.d("native_ad", "onResume: ");
       play();
        isPaused = false;

        // Retries only when loadAd was called and the parent reports nothing loaded, reusing the
        // stored tag with the owner that resumed.
        if (isLoadCalled){
            if (!isLoaded()){
                loadAdOnConnection(name,owner);
            }
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    public NativeAd(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context,attributeSet);
    }

    public NativeAd(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context,attributeSet);

    }
    private void loadIfVisible(String tag, LifecycleOwner lifecycleOwner, Boolean isConnected) {
        // All three conditions must hold. For example, if connected is true but the view is GONE,
        // the ad is paused instead of loaded.
        if (isConnected && getVisibility() == VISIBLE && !isPaused) {
            super.loadAd(tag, lifecycleOwner);
        }else {
            pause();
        }
    }
    private Observer<Boolean> observer = null;
    private void loadAdOnConnection(String tag, LifecycleOwner lifecycleOwner){
        // Replaces the observer of an earlier call, so each connectivity report loads once.
        AppInitializer._isConnected.removeObserver(observer);
        // The lambda captures tag and lifecycleOwner, so each value re-runs loadIfVisible with the
        // arguments of the latest call.
        observer = (connected) -> loadIfVisible(tag, lifecycleOwner,connected);
        AppInitializer._isConnected.observeForever(observer);
    }

    public int getBodyTextColor() {
        return bodyTextColor;
    }

    public int getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    public int getPlaceholderTextColor() {
        return placeholderTextColor;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }

    @Override
    public void loadAd(String tag, LifecycleOwner lifecycleOwner) {
        // With a null owner, no onResume arrives to clear isPaused, so connectivity values only
        // lead to pause().
        if (lifecycleOwner != null){
            lifecycleOwner.getLifecycle().addObserver(this);
        }
        name = tag;
        isLoadCalled = true;
        loadAdOnConnection(tag, lifecycleOwner);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setBodyTextColor(int bodyTextColor) {
        this.bodyTextColor = bodyTextColor;
    }

    public void setButtonBackgroundColor(int buttonBackgroundColor) {
        this.buttonBackgroundColor = buttonBackgroundColor;
    }

    public void setButtonTextColor(int buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }


    @Override
    public void setCallBack(CallBack listener) {
        super.setCallBack(listener);
    }

    public void setPlaceholderTextColor(int placeholderTextColor) {
        this.placeholderTextColor = placeholderTextColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

}
