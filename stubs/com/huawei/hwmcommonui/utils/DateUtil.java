/* Stand-in for the meeting SDK's DateUtil: weekday names in the app's language (0 = Sunday ... 6 = Saturday). */
package com.huawei.hwmcommonui.utils;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LanguageUtil;

import java.text.DateFormatSymbols;

public final class DateUtil {
    private DateUtil() {
    }

    /** "Monday" for 1. */
    public static String dateNumToWeek(int day) {
        return symbols().getWeekdays()[day + 1];
    }

    /** "Mon" for 1. */
    public static String dateNumToSimplifiedWeek(int day) {
        return symbols().getShortWeekdays()[day + 1];
    }

    private static DateFormatSymbols symbols() {
        return DateFormatSymbols.getInstance(LanguageUtil.getSelectedLocale(Utils.getApp()));
    }
}
