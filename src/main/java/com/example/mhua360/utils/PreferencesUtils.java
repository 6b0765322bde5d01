/*
 * Static read and write helpers over one private SharedPreferences file named by PREFERENCE_NAME,
 * opened through sp on each call. Writes use apply, so values change in memory at once and reach
 * disk asynchronously. When a key is absent, getters return the given default, or null for strings
 * and false for booleans.
 */
package com.example.mhua360.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储，所有键都在同一个 SharedPreferences 文件里
 */
public class PreferencesUtils {
    /**
     * Renaming this would leave values saved under the old file unread.
     */
    public static final String PREFERENCE_NAME = "mhua360";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return sp(context).getString(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return sp(context).getInt(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return sp(context).getBoolean(key, defaultValue);
    }
}
