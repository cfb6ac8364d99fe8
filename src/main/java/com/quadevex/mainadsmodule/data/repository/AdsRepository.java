/*
 * The constructor parses the string twice: parseData turns every object after index 0 into an
 * AdsDataItem, and the settings object is taken from index 0. Both steps log and carry on when the
 * input is bad, so a repository is always created. In that case it answers with its defaults: no
 * ads, everything disabled and a duration of 30000.
 */
package com.quadevex.mainadsmodule.data.repository;

import android.util.Log;

import com.quadevex.mainadsmodule.data.model.AdsDataItem;
import com.quadevex.mainadsmodule.data.repository.interfaces.IAdsRepository;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the ads configuration: a JSON array whose first object holds the global settings
 * (is_all_enable, default_duration...) and whose later objects are the ads.
 */
public class AdsRepository implements IAdsRepository {
    private final List<AdsDataItem> dataItems;
    /**
     * Starts as an empty object, so the getters still work when the constructor cannot read index
     * 0.
     */
    private JSONObject settings = new JSONObject();

    public AdsRepository(String jsonData) {
        dataItems = parseData(jsonData);
        try {
            settings = new JSONArray(jsonData).getJSONObject(0);
        } catch (Exception e) {
            Log.d("AdsRepository", "no settings: " + e.getMessage());
        }
    }

    /**
     * Null, empty or malformed data gives an empty list.
     */
    public List<AdsDataItem> parseData(String jsonData) {
        List<AdsDataItem> items = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(jsonData);
            // Starts at 1 because index 0 holds the settings. For example, [settings, adA, adB]
            // gives [adA, adB].
            for (int i = 1; i < array.length(); i++) {
                items.add(new AdsDataItem(array.getJSONObject(i)));
            }
        } catch (Exception e) {
            // An exception stops the loop, so the items parsed before the bad object are kept and
            // the ones after it are not read.
            Log.e("AdsRepository", "parseData: " + e.getMessage());
        }
        return items;
    }

    /**
     * Exact, case-sensitive name match; null when no ad has that name.
     */
    @Override
    public AdsDataItem getDataByName(String name) {
        for (AdsDataItem item : dataItems) {
            // When names repeat, the earliest item in the array is returned.
            if (item.getName().equals(name)) {
                return item;
            }
        }
        return null;
    }

    /**
     * False unless the settings say is_all_enable: true.
     */
    @Override
    public boolean isAllAdsEnabled() {
        return settings.optBoolean("is_all_enable", false);
    }

    /**
     * Milliseconds between reloads; 30000 when not set.
     */
    @Override
    public int getDefaultDuration() {
        return settings.optInt("default_duration", 30000);
    }
}
