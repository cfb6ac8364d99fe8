/*
 * The constructor reads every field once with opt calls, so absent or mistyped keys fall back to
 * defaults and never throw. The fields never change afterwards, but getKeys returns the stored
 * list itself. name defaults to an empty string, so a name lookup can call equals on it without a
 * null check.
 */
package com.quadevex.mainadsmodule.data.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad of the configuration, read from its JSON object. Missing counters are -1.
 */
public class AdsDataItem {
    private final String name;
    private final String type;
    private final String position;
    private final boolean enable;
    private final List<String> keys = new ArrayList<>();
    private final boolean is_renew;
    private final int duration;
    private final int number;
    private final int loadNumber;
    private final int request;
    private final int dismiss_timer;

    public AdsDataItem(JSONObject json) {
        name = json.optString("name", "");
        // optString with a null fallback returns null when the key is absent, so getType and
        // getPosition may return null.
        type = json.optString("type", null);
        position = json.optString("position", null);
        enable = json.optBoolean("enable", false);
        JSONArray keyArray = json.optJSONArray("keys");
        // A missing or non-array "keys" value leaves the list empty. Entries that are not strings
        // are turned into text by optString.
        for (int i = 0; keyArray != null && i < keyArray.length(); i++) {
            keys.add(keyArray.optString(i));
        }
        is_renew = json.optBoolean("is_renew", false);
        // When absent, duration falls back to 30000, the same value AdsRepository uses for
        // default_duration, and dismiss_timer falls back to 4000.
        duration = json.optInt("duration", 30000);
        // Using -1 lets callers tell an absent counter apart from one configured as 0.
        number = json.optInt("number", -1);
        loadNumber = json.optInt("load_number", -1);
        request = json.optInt("request", -1);
        dismiss_timer = json.optInt("dismiss_timer", 4000);
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getPosition() {
        return position;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Ad unit or placement ids; callers use the first.
     */
    public List<String> getKeys() {
        return keys;
    }

    public boolean getIs_renew() {
        return is_renew;
    }

    public int getDuration() {
        return duration;
    }

    public int getNumber() {
        return number;
    }

    public int getLoadNumber() {
        return loadNumber;
    }

    public int getRequest() {
        return request;
    }

    public int getDismiss_timer() {
        return dismiss_timer;
    }
}
