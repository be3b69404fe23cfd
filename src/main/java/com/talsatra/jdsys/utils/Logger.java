/*
 * Forwards to android.util.Log. Only d() is gated by isDebug; i() and e() always log.
 */
package com.talsatra.jdsys.utils;

import android.util.Log;

/**
 * Log with a tag; debug lines only in debug builds.
 */
public class Logger {
    /**
     * A public mutable switch that starts true; nothing here turns it off, so debug lines appear
     * until some caller sets it false.
     */
    public static boolean isDebug = true;

    public static void d(String tag, String msg) {
        if (isDebug) {
            // String.valueOf turns a null message into "null", because Log rejects a null message.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
