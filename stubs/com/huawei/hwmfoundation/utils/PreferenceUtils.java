/* Stand-in for the meeting SDK's PreferenceUtils: values kept in a named SharedPreferences file. */
package com.huawei.hwmfoundation.utils;

import android.content.Context;

public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static String read(String file, String key, String defValue, Context context) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static boolean read(String file, String key, boolean defValue, Context context) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void save(String file, String key, boolean value, Context context) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    /** Visible to reads at once; written to disk in the background. */
    public static void asyncSave(String file, String key, String value, Context context) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void asyncSave(String file, String key, boolean value, Context context) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
