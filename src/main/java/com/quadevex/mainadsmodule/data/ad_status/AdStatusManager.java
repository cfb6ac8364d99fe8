/*
 * Answers per-slot questions (position, type, enabled) from the ad config JSON cached in
 * AdsSharedPreferences. The constructor reads that string once and parses it through AdsRepository
 * into a list that each lookup scans by name. Enabled checks first read a global "is_all_enable"
 * flag from the array's first object, then the item's own flag.
 */
package com.quadevex.mainadsmodule.data.ad_status;

import android.content.Context;
import android.util.Log;

import com.quadevex.mainadsmodule.data.model.AdsDataItem;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;
import com.quadevex.mainadsmodule.data.repository.AdsRepository;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdStatusManager {
    private static volatile AdStatusManager instance;
    private AdsSharedPreferences adsSharedPreferences;
    private String jsonData;
    private List<AdsDataItem> dataItems;

    private AdStatusManager(Context context) {
        context = context.getApplicationContext();
        adsSharedPreferences = new AdsSharedPreferences(context);
        jsonData = adsSharedPreferences.loadAdsData();
        // A null or empty config yields an empty list, so every lookup falls to its not-found
        // result.
        if (jsonData == null || jsonData.isEmpty()) {
            dataItems =  new ArrayList<>();
        } else dataItems = new AdsRepository(jsonData).parseData(jsonData);
    }

    public static AdStatusManager getInstance(Context context) {
        // A new manager replaces the stored one on every call, so each call rereads the saved
        // config.
        instance = new AdStatusManager(context);
        return instance;
    }

    /**
     * Matches names case-sensitively, unlike getAdType; an unknown name returns null, while a
     * found item with no position returns UNSPECIFIED.
     */
    public AdPosition getAdPosition(String adName) {
        for (AdsDataItem item : dataItems) {
            if (item.getName().equals(adName)) {
                String position = item.getPosition();
                return position != null ? AdPosition.fromString(position) : AdPosition.UNSPECIFIED;
            }
        }
        return null;
    }

    public AdType getAdType(String adName) {
        for (AdsDataItem item : dataItems) {
            if (item.getName().equalsIgnoreCase(adName)) {
                String type = item.getType();
                return type != null ? AdType.fromString(type) : null;
            }
        }
        Log.e("AdStatusManager", "getAdType: " + null );
        return null;
    }

    public boolean isAdEnabled(String adName) {
        // The global flag wins: when it is false every slot reports disabled, whatever its item
        // says.
        if (!isAllAdsEnabled()) return false;
        for (AdsDataItem item : dataItems) {
            if (item.getName().equals(adName)) {
                return item.isEnable();
            }
        }
        return false;
    }

    public boolean isAllAdsEnabled() {
        try {
            // No config means disabled, but JSON that fails to parse or lacks the flag falls
            // through to true.
            if (jsonData == null || jsonData.isEmpty()) return false;
            JSONArray jsonArray = new JSONArray(jsonData);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            return jsonObject.getBoolean("is_all_enable");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }

    public AdStatus getAdStatus(String adName) {
        AdType type = getAdType(adName);
        boolean isEnabled = isAdEnabled(adName);
        return new AdStatus(type, isEnabled);
    }

    public boolean isAdDataExist(Context context) {
        // Reads the stored string afresh, so it reflects data saved after construction.
        adsSharedPreferences = new AdsSharedPreferences(context);
        String adsData = adsSharedPreferences.loadAdsData();
        return (!adsData.isEmpty());
    }

    public static class AdStatus {
        private final AdType type;
        private final boolean isEnabled;

        public AdStatus(AdType type, boolean isEnabled) {
            this.type = type;
            this.isEnabled = isEnabled;
        }

        public AdType getType() {
            return type;
        }

        public boolean isEnabled() {
            return isEnabled;
        }
    }

}
