/*
 * Stand-in for the meeting SDK's LanguageUtil: the system's locale, and the locale the app runs
 * in (its resources' configuration, which an in-app language choice changes).
 */
package com.huawei.hwmfoundation.utils;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

public final class LanguageUtil {
    private LanguageUtil() {
    }

    public static Locale getSystemLocale(Context context) {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    public static Locale getSelectedLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /** The system language as a tag, e.g. "zh-CN". */
    public static String getSystemLanguageStr(Context context) {
        return getSystemLocale(context).toLanguageTag();
    }

    /** The app's language as a tag, e.g. "en-US". */
    public static String getLanguage(Context context) {
        return getSelectedLocale(context).toLanguageTag();
    }
}
