/*
 * Maps the type codes in the ad config, such as "n" or "int", to ad kinds; fromString matches
 * case-insensitively and logs every input.
 */
package com.quadevex.mainadsmodule.data.ad_status;

import android.util.Log;

public enum AdType {
    NATIVE("n"),
    NATIVE_BANNER("nb"),
    INTERSTITIAL("int"),
    APP_OPEN("app_open_ad"),
    ADAPTIVE_BANNER("ab"),
    MEDIUM_BANNER("mb"),
    FULL_SCREEN_NATIVE("full_screen_native"),
    FULL_VIEW_NATIVE("full_view_native");

    private final String value;

    AdType(String value) {
        this.value = value;
    }

    public static AdType fromString(String text) {
        Log.e("AdType", "fromString: " + text);
        for (AdType adType : AdType.values()) {
            if (adType.value.equalsIgnoreCase(text)) {
                return adType;
            }
        }
        // An unknown code, or null, gives null, which getAdType passes on to its callers.
        return null;
    }

    public String getValue() {
        return value;
    }
}
