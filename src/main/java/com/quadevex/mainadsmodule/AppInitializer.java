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
    public void init(Context applicationContext, String base, OnInitialized onInitialized) {
        new AdsSharedPreferences(applicationContext).saveAdsData(base);

        publish(isConnected(applicationContext));
        ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                publish(true);
            }

            @Override
            public void onLost(Network network) {
                publish(false);
            }
        });

        if (onInitialized != null)
            onInitialized.onInitialized();
    }

    /**
     * Sets _isConnected on the main thread. Unlike postValue, each update is a message of its own,
     * so one that never runs (a test's main looper reset) does not hold back later ones.
     */
    private static void publish(boolean connected) {
        new Handler(Looper.getMainLooper()).post(() -> _isConnected.setValue(connected));
    }

    public static boolean isConnected(Context context) {
        return InternetUtil.isInternetConnected(context);
    }
}
