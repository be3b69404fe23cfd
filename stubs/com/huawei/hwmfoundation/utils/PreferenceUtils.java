/* Stand-in for the meeting SDK's PreferenceUtils: values kept in a named SharedPreferences file. */
package com.huawei.hwmfoundation.utils;

import android.content.Context;

public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static String read(String file, String key, String defValue, Context context) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
