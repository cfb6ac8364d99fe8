/*
 * init saves the given ads JSON and seeds _isConnected with the connectivity found at that moment.
 * It then registers a default-network callback that sets the value to true or false as networks
 * come and go. Every write goes through setConnected, so observers receive values on the main
 * thread in the order they were posted. The optional OnInitialized runs at the end, right after
 * registration, not after any network event.
 */
package com.quadevex.mainadsmodule;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;
import com.quadevex.mainadsmodule.interfaces.Iinitialized;
import com.quadevex.mainadsmodule.interfaces.OnInitialized;
import com.quadevex.mainadsmodule.utills.InternetUtil;

/**
 * Stores the host app's ads configuration and keeps _isConnected current. May run off the main
 * thread.
 */
public class AppInitializer implements Iinitialized {
    /**
     * When set, the ad views load test ads instead of the configured ids.
     */
    public static boolean isDebug = false;

    /**
     * Connectivity as the system reports it; no value until init has run.
     */
    public static final MutableLiveData<Boolean> _isConnected = new MutableLiveData<>();

    @Override
    public void init(Context applicationContext, String adsData, OnInitialized onInitialized) {
        new AdsSharedPreferences(applicationContext).saveAdsData(adsData);

        // The callback reports only later changes, so the current state is read first. Without
        // this step, observers would have no value until the first network change.
        setConnected(isConnected(applicationContext));
        ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                setConnected(true);
            }

            @Override
            public void onLost(Network network) {
                setConnected(false);
            }
        });

        if (onInitialized != null)
            onInitialized.onInitialized();
    }

    /**
     * Each change is posted on its own to the main thread; the system reports on another thread.
     */
    private static void setConnected(boolean connected) {
        new Handler(Looper.getMainLooper()).post(() -> _isConnected.setValue(connected));
    }

    public static boolean isConnected(Context context) {
        return InternetUtil.isInternetConnected(context);
    }
}
