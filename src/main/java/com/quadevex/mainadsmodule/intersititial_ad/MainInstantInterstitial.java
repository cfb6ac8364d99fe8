/*
 * Final subclass of InstantInterstitialAd. Its overrides of loading, callback setting and showing
 * only pass each call straight to the parent with the same arguments. The load override takes an
 * Activity rather than a plain Context, so callers must load from an Activity.
 */
package com.quadevex.mainadsmodule.intersititial_ad;

import android.app.Activity;
import android.content.Context;

import com.quadevex.mainadsmodule.interfaces.InterstitialCallback;

public final class MainInstantInterstitial extends InstantInterstitialAd {
    public MainInstantInterstitial(Context context, String adsName) {
        super(context, adsName);
    }

    @Override
    public void loadInterstitial(Activity context, String adsName) {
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
