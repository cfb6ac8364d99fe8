/*
 * Turns a position string from the ad config into TOP, BOTTOM or UNSPECIFIED, comparing
 * case-insensitively, so "Top" gives TOP.
 */
package com.quadevex.mainadsmodule.data.ad_status;

public enum AdPosition {
    TOP("top"),
    BOTTOM("bottom"),
    UNSPECIFIED("unspecified");

    private final String value;

    AdPosition(String value) {
        this.value = value;
    }

    public static AdPosition fromString(String text) {
        for (AdPosition adPosition : AdPosition.values()) {
            if (adPosition.value.equalsIgnoreCase(text)) {
                return adPosition;
            }
        }
        // Null or unknown text lands here, since equalsIgnoreCase is false for null.
        return UNSPECIFIED;
    }

    public String getValue() {
        return value;
    }
}
