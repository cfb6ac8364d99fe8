/*
 * Large native banner that ties the parent's loading and reload timer to a lifecycle and to the
 * shared connectivity LiveData in AppInitializer. loadAd registers the view as a lifecycle
 * observer. On its first call it loads at once when online; when offline, and on every later call,
 * it installs a connectivity observer instead. That observer shows and reloads the ad when the
 * network returns and cancels the timer when it drops. onPause and onResume stop and restart the
 * timer and gate the observer through isPaused, and onDestroy unregisters it.
 */
package com.quadevex.mainadsmodule.native_banner_ad;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.quadevex.mainadsmodule.AppInitializer;
import com.quadevex.mainadsmodule.interfaces.CallBack;
import com.quadevex.mainadsmodule.utills.InternetUtil;

import kotlin.jvm.internal.Intrinsics;

public class LargeNativeBannerAd extends LargeNativeBannerParent implements DefaultLifecycleObserver {
    /**
     * Static, so every instance shares it: the first getRequest call that sees a value other than
     * -1 caches that value for all banners.
     */
    public static int t_request = -1;

    /**
     * The one connectivity observer this view holds; each reloadOnConnection call replaces it, and
     * onDestroy removes it.
     */
    private Observer<Boolean> observer = null;
    /**
     * Starts true, so connectivity changes are ignored until the first onResume.
     */
    private boolean isPaused = true;
    /**
     * Last connectivity value seen while resumed. It starts false, so the first true that arrives
     * while resumed triggers a load.
     */
    private boolean isConnected = false;
    /**
     * False until loadAd has started a load while online; after that, every loadAd call goes
     * through the connectivity observer.
     */
    private boolean reloadOnConnection = false;




    @Override
    public void onCreate(LifecycleOwner owner) {
        // checkNotNullParameter throws on a null owner; nothing else happens on create, start or
        // stop.
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // observeForever is not tied to a lifecycle, so the observer has to be removed here by
        // hand.
        if (observer != null)
            AppInitializer._isConnected.removeObserver(observer);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        pause();
        isPaused = true;
        Log.d("native_banner_ad", "onPause: " );

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Log.d("native_banner_ad", "onResume: " );
        play();
        isPaused = false;
        // A connectivity change made while paused is acted on now.
        if (observer != null && AppInitializer._isConnected.getValue() != null)
            observer.onChanged(AppInitializer._isConnected.getValue());

    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");


    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");

    }


    public LargeNativeBannerAd(@NonNull Context context) {
        super(context);
    }

    public LargeNativeBannerAd(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LargeNativeBannerAd(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void reloadOnConnection(String name ,LifecycleOwner lifecycleOwner) {

        // The earlier call's observer is removed before the field holds the new one.
        LiveData<Boolean> connectionData = AppInitializer._isConnected;
        if (observer != null)
            connectionData.removeObserver(observer);

        observer = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean connected) {

                // Reacts only to a real change while resumed; a change while paused is left
                // unrecorded for onResume. Reconnecting shows the view and reloads the ad, and
                // disconnecting stops the timer.
                if (isConnected != connected && !isPaused) {

                    if (connected) {
                        setVisibility(VISIBLE);
                        // Calls the parent's loadAd directly, skipping this class's override, so
                        // no further observer is installed.
                        LargeNativeBannerAd.super.loadAd(name,lifecycleOwner);

                    } else {
                        pause();
                    }
                }


                if (!isPaused)
                    isConnected = connected;

            }
        };

        //check connection

        setVisibility(InternetUtil.isInternetConnected(getContext()) ? VISIBLE : GONE); //hide the ad while offline

        //add to livedata

        connectionData.observeForever(observer);
    }







    @Override
    public int getRequest() {
        // Example: a call made before any load gets -1 from the parent and caches nothing. Once
        // the parent holds request 3, the next call stores 3, and every instance returns 3 from
        // then on.
        if (t_request == -1)
            t_request = super.getRequest();

        return t_request;
    }


    @Override
    public void loadAd(String name, LifecycleOwner lifecycleOwner) {
        // Registered on each call; the lifecycle callbacks above then drive pause, play and
        // observer removal.
        if (lifecycleOwner != null)
            lifecycleOwner.getLifecycle().addObserver(this);


        //load the ad when it becomes online
        if (!reloadOnConnection)
        {
            // First call only: when online it loads at once and returns without installing the
            // connectivity observer; when offline it hides the view and falls through to install
            // it.
            if (InternetUtil.isInternetConnected(getContext())) {
                // Shown before the load, so a load that fails at once leaves the view GONE.
                setVisibility(VISIBLE);
                super.loadAd(name,lifecycleOwner);
                reloadOnConnection = true;
                return;
            }else {
                setVisibility(GONE);
            }
        }


        // Reached on an offline first call and on every later call.
        reloadOnConnection(name,lifecycleOwner);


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
