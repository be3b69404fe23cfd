/*
 * Stand-in for the meeting SDK's logger HCLog: writes to android.util.Log and, once one is
 * installed (SdkPreInit installs DefaultLoggerHandle), to Foundation's logger handle.
 */
package com.huawei.hwmlogger;

import android.util.Log;

import com.huawei.hwmfoundation.Foundation;

public final class HCLog {
    private HCLog() {
    }

    public static void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    private static void log(int level, String tag, String msg) {
        Log.println(level, String.valueOf(tag), String.valueOf(msg));
        Foundation.LoggerHandle logger = Foundation.getLogger();
        if (logger != null) {
            logger.log(level, tag, msg);
        }
    }
}
