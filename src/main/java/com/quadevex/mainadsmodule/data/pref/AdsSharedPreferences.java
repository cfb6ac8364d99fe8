package com.quadevex.mainadsmodule.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored ad configuration: a JSON array under "ads_data" in the "ads_prefs" preferences.
 */
public class AdsSharedPreferences {
    private final SharedPreferences sharedPreferences;

    public AdsSharedPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("ads_prefs", Context.MODE_PRIVATE);
    }

    /**
     * The store URLs in the first object's "cross_promo_links"; empty when none are stored.
     */
    public List<String> getCrossPromoLinks() {
        List<String> links = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(sharedPreferences.getString("ads_data", "[]"))
                    .getJSONObject(0).getJSONArray("cross_promo_links");
            for (int i = 0; i < array.length(); i++) links.add(array.getString(i));
        } catch (JSONException e) {
            // no configuration stored, or no links in it
        }
        return links;
    }
}
