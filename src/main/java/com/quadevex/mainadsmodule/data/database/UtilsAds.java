/*
 * Classifies an ad id by its text alone, so a caller can choose the network's loader. Neither
 * method accepts null.
 */
package com.quadevex.mainadsmodule.data.database;

/**
 * Tells ad networks apart by the form of the id.
 */
public class UtilsAds {
    /**
     * AdMob ad unit ids look like "ca-app-pub-3940256099942544/2247696110".
     */
    public static boolean isAdmobId(String id) {
        return id.startsWith("ca-app-pub-");
    }

    /**
     * Audience Network placement ids are two numbers joined by '_', e.g. "1234567890_9876543210".
     */
    public static boolean isFANId(String id) {
        // matches requires the whole id to fit the pattern, so "12_34" passes while "12_34_56" and
        // "ab_12" do not.
        return id.matches("\\d+_\\d+");
    }
}
