package com.quadevex.mainadsmodule.app_open

import android.content.Context
import android.content.SharedPreferences

/**
 * Typed wrapper over one private preferences file. Every method opens its own editor.
 */
class SharedPreferencesHelper(context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    companion object {
        // Changing this name points to a new file, so values saved under the old name are no
        // longer read.
        private const val PREF_NAME = "MyAppPreferences"
    }

    /**
     * Saves data to SharedPreferences.
     * @param key The key under which the data will be stored.
     * @param value The value to be stored.
     */
    fun saveString(key: String, value: String) {
        // apply writes to disk asynchronously, but the new value is visible to reads at once. Each
        // save is a separate edit, so several saves are not applied as one unit.
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun saveInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    fun saveBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun saveFloat(key: String, value: Float) {
        sharedPreferences.edit().putFloat(key, value).apply()
    }

    fun saveLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    /**
     * Retrieves data from SharedPreferences.
     * @param key The key of the data to be retrieved.
     * @param defaultValue The default value to return if the key does not exist.
     * @return The value associated with the key, or the default value if the key does not exist.
     */
    fun getString(key: String, defaultValue: String? = null): String? {
        return sharedPreferences.getString(key, defaultValue)
    }

    /**
     * A missing key returns the given default: 0, false, 0f, 0L, or null for strings. Reading a
     * key stored with a different type throws ClassCastException.
     */
    fun getInt(key: String, defaultValue: Int = 0): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    fun getFloat(key: String, defaultValue: Float = 0f): Float {
        return sharedPreferences.getFloat(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

    /**
     * Removes a key-value pair from SharedPreferences.
     * @param key The key of the data to be removed.
     */
    fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    /**
     * Clears all data from SharedPreferences.
     */
    fun clear() {
        sharedPreferences.edit().clear().apply()
    }
}
