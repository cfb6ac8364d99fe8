package com.quadevex.mainadsmodule.app_open;

import android.content.Context;

import com.quadevex.mainadsmodule.data.model.AdsDataItem;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;
import com.quadevex.mainadsmodule.data.repository.AdsRepository;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app-open ad for a named slot from the cached ad config. Config failures go to the
 * callback; exceptions are only printed.
 */
public class AppOpen {

    public void loadAd(Context context, String adName, AppOpenAd.AppOpenAdLoadCallback
            appOpenAdLoadCallback) {
        try {
            AdsSharedPreferences adsSharedPreferences = new AdsSharedPreferences(context);
            String jsonData = adsSharedPreferences.loadAdsData();
            // A null config still reaches the repository. An empty one returns early, and then the
            // callback is never called.
            if (jsonData != null) {
                if (jsonData.isEmpty()) {
                    return;
                }
            }
            AdsRepository adsRepository = new AdsRepository(jsonData);
            AdsDataItem adsDataItem = adsRepository.getDataByName(adName);
            // The global switch is checked before the per-ad flag; both failures report the same
            // 404 error.
            if (!adsRepository.isAllAdsEnabled()) {
                LoadAdError loadAdError = new LoadAdError(404, "ad data not found", null,
                        null, null);
                appOpenAdLoadCallback.onAdFailedToLoad(loadAdError);
                return;
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            if (adsDataItem != null && adsDataItem.isEnable()) {
                // Only the first key is used. If the key list is empty, get(0) throws, the catch
                // below absorbs it, and the callback hears nothing.
                AppOpenAd.load(context, adsDataItem.getKeys().get(0), adRequest, appOpenAdLoadCallback);
            } else {
                LoadAdError loadAdError = new LoadAdError(404, "ad data not found", null,
                        null, null);
                appOpenAdLoadCallback.onAdFailedToLoad(loadAdError);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
