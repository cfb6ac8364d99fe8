/*
 * Persists one boolean, under the key "isFromOpenAd", through a SharedPreferencesHelper built from
 * the given context; an unset flag reads as false.
 */
package com.quadevex.mainadsmodule.app_open;

import android.content.Context;

public final class OpenAppSharedPref {
    private final Context context;
    private SharedPreferencesHelper sharedPreferencesHelper;

    public OpenAppSharedPref(Context context) {
        this.context = context;
        this.sharedPreferencesHelper = new SharedPreferencesHelper(context);
    }

    public final boolean getIsFromOpenAd() {
        SharedPreferencesHelper helper = this.sharedPreferencesHelper;
        // The helper field is not final, so a null helper reads as false and a write is dropped
        // instead of throwing.
        return helper != null ? helper.getBoolean("isFromOpenAd", false) : false;
    }

    public final void setIsFromOpenAd(boolean isFromOpenAd) {
        SharedPreferencesHelper helper = this.sharedPreferencesHelper;
        if (helper != null) {
            helper.saveBoolean("isFromOpenAd", isFromOpenAd);
        }

    }
}
