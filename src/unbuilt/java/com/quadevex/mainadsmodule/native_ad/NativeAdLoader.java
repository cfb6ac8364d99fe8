/*
 * Native ad loader for two networks. loadAdmob and loadFAN each obtain a network-specific loader
 * from a factory and wrap the loaded ad in a UnifiedNativeAd variant for the listener. Each
 * records the outcome in a single loaded flag that isLoaded and isAdLoaded report. load, loadNew,
 * cancel, pause and start have empty bodies.
 */
package com.quadevex.mainadsmodule.native_ad;

import android.content.Context;

import com.quadevex.mainadsmodule.admob.nativeAd.adLoader.AdmobNativeFactory;
import com.quadevex.mainadsmodule.admob.nativeAd.adLoader.IAdLoadCallback;
import com.quadevex.mainadsmodule.admob.nativeAd.adLoader.IAdmobNativeAdvance;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;
import com.quadevex.mainadsmodule.data.repository.AdsRepository;
import com.quadevex.mainadsmodule.fan.nativeads.adLoader.AdCallback;
import com.quadevex.mainadsmodule.fan.nativeads.adLoader.IFanNative;
import com.quadevex.mainadsmodule.fan.nativeads.adLoader.NewFanNativeFactory;

public final class NativeAdLoader implements INativeAdLoader {

    @Override
    public void load(Context context, String placementId, AdCallbackListener listener) {

    }

    @Override
    public void loadNew(Context context, String adId, AdCallbackListener listener) {

    }


    @Override
    public void loadAdmob(Context context, String id, AdCallbackListener listener) {
        IAdmobNativeAdvance nativeAdvance = AdmobNativeFactory.INSTANCE.createInternalInstance(context,id);
        // If the factory returns null, no load starts and the listener is never called.
        if (nativeAdvance!=null){
            nativeAdvance.setAdLoadCallback(new IAdLoadCallback() {
                @Override
                public void onAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                    // The listener runs before the flag is set, so a call to isLoaded inside
                    // onAdLoaded still returns the previous value.
                    listener.onAdLoaded(new UnifiedNativeAd.AdMobAd(nativeAd));
                    setAdLoaded(true);
                }

                @Override
                public void onAdFailedToLoad(String error) {
                    listener.onAdFailedToLoad(error);
                    setAdLoaded(false);
                }
            });
            // Starts the request only after the callback is attached, so no result is missed.
            nativeAdvance.loadAd();
        }


    }

    @Override
    public void loadFAN(Context context, String id, AdCallbackListener listener) {
        // The same pattern as loadAdmob: a null factory result means no callback at all.
        IFanNative fanNative = NewFanNativeFactory.INSTANCE.createInternalInstance(context,id);
        if (fanNative!=null){
            fanNative.setAdLoadCallback(new AdCallback() {
                @Override
                public void onAdLoaded(com.facebook.ads.NativeAd adView) {
                    // As with AdMob, the listener is notified before the flag changes.
                    listener.onAdLoaded(new UnifiedNativeAd.FacebookAd(adView));
                    setAdLoaded(true);
                }

                @Override
                public void onAdFailedToLoad(String error) {
                    listener.onAdFailedToLoad(error);
                    setAdLoaded(false);
                }
            });
            fanNative.loadAd();
        }


    }

    @Override
    public void cancel() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void start() {

    }

    /**
     * Delegates to isAdLoaded, so both methods return the same flag.
     */
    @Override
    public boolean isLoaded() {
        return isAdLoaded();
    }

    @Override
    public boolean isAdLoaded() {
        return isAdLoaded;
    }

    /**
     * Shared by both networks, so the last result from either one wins. For example, an AdMob load
     * followed by a failed FAN load leaves it false.
     */
    private boolean isAdLoaded;
    @Override
    public void setAdLoaded(boolean adLoaded) {
        isAdLoaded = adLoaded;
    }

    private void retrieveAdData(Context context) {
        AdsSharedPreferences adsSharedPreferences = new AdsSharedPreferences(context);

        String adsData = adsSharedPreferences.loadAdsData();

        if (adsData != null && adsData.length() == 0) {
            return;
        }

        AdsRepository adsRepository = new AdsRepository(adsData);
    }
}
