/*
 * A single private preferences file holds the whole configuration string under "ads_data".
 * saveAdsData overwrites it with apply, so the disk write finishes in the background while readers
 * in the same process see the new value at once. Every getter reparses the stored string through
 * settings, so no parsed copy can go stale, at the cost of one parse per call.
 */
package com.quadevex.mainadsmodule.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the ads configuration JSON. The settings (button colour, animatable flag, renew duration,
 * cross-promo links) are read from the first object of that JSON array.
 */
public class AdsSharedPreferences {
    private final SharedPreferences preferences;

    public AdsSharedPreferences(Context context) {
        preferences = context.getSharedPreferences("ads_shared_preferences", Context.MODE_PRIVATE);
    }

    public void saveAdsData(String adsData) {
        preferences.edit().putString("ads_data", adsData).apply();
    }

    /**
     * Empty string when nothing is stored.
     */
    public String loadAdsData() {
        return preferences.getString("ads_data", "");
    }

    /**
     * Any parse problem gives an empty object, so every getter returns its own default instead of
     * throwing. This includes nothing stored, text that is not an array, and an array with no
     * objects.
     */
    private JSONObject settings() {
        try {
            return new JSONArray(loadAdsData()).getJSONObject(0);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Hex colour without '#', e.g. "FF5722"; empty when not set.
     */
    public String loadColorData() {
        return settings().optString("button_color", "");
    }

    public boolean isAnimatable() {
        return settings().optBoolean("is_animatable", false);
    }

    /**
     * Renew duration in milliseconds; 0 when not set.
     */
    public int load_durations() {
        return settings().optInt("renew_duration", 0);
    }

    public List<String> getCrossPromoLinks() {
        List<String> links = new ArrayList<>();
        JSONArray array = settings().optJSONArray("cross_promo_links");
        // A missing list gives an empty result, and each call builds a new list.
        for (int i = 0; array != null && i < array.length(); i++) {
            links.add(array.optString(i));
        }
        return links;
    }
}
