package com.quadevex.mainadsmodule.intersititial_ad.builder;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.quadevex.mainadsmodule.data.model.AdsDataItem;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;
import com.quadevex.mainadsmodule.data.repository.AdsRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Wraps one interstitial entry looked up by name in the saved ads data. showInterstitial and
 * destroy use the ad object that loadInterstitial builds, and do nothing before one is built.
 */
public final class MainInterstitial {

    private AdsRepository adsRepository;
    private AdsDataItem adsModel;
    private UnifiedInterstitialAd unifiedInterstitialAd;

    public MainInterstitial(final Context context, final String adName) {

        final AdsSharedPreferences adsSharedPreferences = new AdsSharedPreferences(context);
        String adsJson = adsSharedPreferences.loadAdsData();
        adsRepository = new AdsRepository(adsJson);
        adsModel = adsRepository.getDataByName(adName);
    }

    public final void loadInterstitial(final Context context, final String adName, final Function0<Unit> onAdLoaded, final Function1<String, Unit> onAdFailed) {
        try {

            // The saved data is read again on every load, so settings saved after construction
            // take effect. If the data is empty, the failure is reported and nothing is loaded.
            final AdsSharedPreferences adsSharedPreferences = new AdsSharedPreferences(context);
            final String adsJson = adsSharedPreferences.loadAdsData();
            if (adsJson == null || adsJson.length() == 0) {
                onAdFailed.invoke("ad data not found");
                return;
            } else {
                adsRepository = new AdsRepository(adsJson);
                adsModel = adsRepository.getDataByName(adName);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Loading fails when ads are switched off globally, when no entry has this name, or when
        // the entry is disabled.
        if (!adsRepository.isAllAdsEnabled() || adsModel == null || !adsModel.isEnable()) {
            onAdFailed.invoke("ads data not found");
            return;
        }

        // Only the first key is used as the ad unit id. A missing or null key becomes an empty
        // string.
        String adUnitId = adsModel != null && !adsModel.getKeys().isEmpty() ? adsModel.getKeys().get(0) : null;
        if (unifiedInterstitialAd != null) {
            unifiedInterstitialAd.destroy();
        }
        unifiedInterstitialAd = new UnifiedInterstitialAd.Builder().setContext(context).setAdUnitId(adUnitId != null ? adUnitId : "").build();
        unifiedInterstitialAd.load(() -> notifyLoaded(onAdLoaded), error -> notifyLoadFailed(onAdFailed, error));
    }

    public final void showInterstitial(Activity activity, final Function0<Unit> onAdDismiss) {
        if (unifiedInterstitialAd != null && unifiedInterstitialAd.isAdLoaded() && activity != null) {
            unifiedInterstitialAd.show(activity, () -> notifyDismissed(onAdDismiss));
        }
    }

    private static Unit notifyLoaded(Function0<Unit> onAdLoaded) {
        onAdLoaded.invoke();
        Log.d("Ad", "Interstitial Loaded");
        return Unit.INSTANCE;

    }

    private static Unit notifyLoadFailed(Function1<String, Unit> onAdFailed, String error) {
        onAdFailed.invoke(error);
        Log.e("Ad", "Failed to load: " + error);
        return Unit.INSTANCE;
    }

    private static Unit notifyDismissed(Function0<Unit> onAdDismiss) {
        onAdDismiss.invoke();
        Log.d("Ad", "User dismissed the interstitial ad.");
        return Unit.INSTANCE;
    }

    public final int showNumber() {
        // Returns -1 when no entry matched the name.
        return adsModel != null ? adsModel.getNumber() : -1;
    }

    public final void destroy() {
        if (unifiedInterstitialAd != null) {
            unifiedInterstitialAd.destroy();
        }
    }
}
