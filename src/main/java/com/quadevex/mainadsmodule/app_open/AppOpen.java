package com.quadevex.mainadsmodule.app_open;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quadevex.mainadsmodule.data.model.AdsDataItem;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;
import com.quadevex.mainadsmodule.data.repository.AdsRepository;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app-open ad for a named slot from the cached ad config. Config failures and exceptions
 * go to the callback as load failures.
 */
public class AppOpen {

    public void loadAd(Context context, String adName, AppOpenAd.AppOpenAdLoadCallback
            appOpenAdLoadCallback) {
        try {
            AdsSharedPreferences adsSharedPreferences = new AdsSharedPreferences(context);
            String jsonData = adsSharedPreferences.loadAdsData();
            // A null config still reaches the repository. An empty one fails at once.
            if (jsonData != null) {
                if (jsonData.isEmpty()) {
                    appOpenAdLoadCallback.onAdFailedToLoad(new LoadAdError(404, "ad data not found",
                            null, null, null));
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
                // Only the first key is used. If the key list is empty, get(0) throws and the catch
                // below reports the failure.
                AppOpenAd.load(context, adsDataItem.getKeys().get(0), adRequest, appOpenAdLoadCallback);
            } else {
                LoadAdError loadAdError = new LoadAdError(404, "ad data not found", null,
                        null, null);
                appOpenAdLoadCallback.onAdFailedToLoad(loadAdError);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Posted, as a load's own result is, so a dialog loading from its onCreate is already
            // showing when it hears of the failure and can close.
            new Handler(Looper.getMainLooper()).post(() -> appOpenAdLoadCallback.onAdFailedToLoad(
                    new LoadAdError(0, e.toString(), null, null, null)));
        }
    }
}
