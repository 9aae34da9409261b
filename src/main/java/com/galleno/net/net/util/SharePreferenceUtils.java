/*
 * Keeps app settings in the private preferences file app_settings. init must run first, because
 * put and get both use the static handle it sets, and each value is read back by the type of the
 * default given.
 */
package com.galleno.net.net.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App preferences; a value is read back with the type of the default given.
 */
public class SharePreferenceUtils {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /**
     * Only Boolean, Long and String values are stored; any other type reaches the String cast and
     * fails there.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        return preferences.getString(key, (String) defaultValue);
    }
}
