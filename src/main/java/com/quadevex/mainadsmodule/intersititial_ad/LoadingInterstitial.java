/*
 * Concrete subclass of MeInterstitialAdWithLoading. Each of its three overrides passes its
 * arguments unchanged to the parent, so loading, callback wiring, the count-based choice between
 * load and show, and the delayed show behind a progress dialog all run in the parent class.
 */
package com.quadevex.mainadsmodule.intersititial_ad;

import android.app.Activity;
import android.content.Context;

import com.quadevex.mainadsmodule.interfaces.InterstitialCallback;

public class LoadingInterstitial extends MeInterstitialAdWithLoading {
    public LoadingInterstitial(Context context, String name) {
        super(context, name);
    }

    @Override
    public void loadInterstitial(Context context, String adsName) {
        super.loadInterstitial(context, adsName);
    }

    @Override
    public void setInterstitialCallback(InterstitialCallback callback) {
        super.setInterstitialCallback(callback);
    }

    @Override
    public void showInterstitial(Activity activity, String adsName, int number) {
        super.showInterstitial(activity, adsName, number);
    }
}
