/*
 * Keeps the chosen code in three places: the activity's languageCode field, the saved preference
 * and the locale applied through setAppLocale.
 */
package com.tortator.translate.to.all.languages.free.audio.translation;

import android.content.Context;

import models.LanguageItem;

/**
 * Picking a language stores its code as "selected_language" in "app_preferences", the value
 * SelectAppLanguageActivity reads in onCreate, and applies it at once.
 */
public class LanguageClickHandler {
    private final SelectAppLanguageActivity activity;

    public LanguageClickHandler(SelectAppLanguageActivity activity) {
        this.activity = activity;
    }

    public void onLanguageClick(LanguageItem item) {
        activity.languageCode = item.getCode();
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this sees the new code.
        activity.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
                .putString("selected_language", item.getCode()).apply();
        activity.setAppLocale(item.getCode());
    }
}
