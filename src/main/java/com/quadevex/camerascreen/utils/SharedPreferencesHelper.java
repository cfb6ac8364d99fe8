/*
 * Wraps SharedPreferences with typed string and int accessors; the constructor opens the file once
 * and every later call reuses that handle. Writes use apply(), so later reads see them at once
 * while the disk write happens in the background.
 */
package com.quadevex.camerascreen.utils;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * All reads and writes go to one preferences file, "MySharedPreferences", private to the app.
 */
public final class SharedPreferencesHelper {
    private final SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context) {
        // A null argument throws here at once, naming the parameter.
        Intrinsics.checkNotNullParameter(context, "context");
        this.sharedPreferences = context.getSharedPreferences("MySharedPreferences", Context.MODE_PRIVATE);
    }

    public final void saveString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public final String getString(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        String value = this.sharedPreferences.getString(key, defaultValue);
        // Guarantees a non-null result: a null from the lookup is replaced by defaultValue.
        return value == null ? defaultValue : value;
    }

    public final void saveInt(String key, int value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public final int getInt(String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A key holding a non-int value makes getInt throw ClassCastException instead of returning
        // defaultValue.
        return this.sharedPreferences.getInt(key, defaultValue);
    }
}
