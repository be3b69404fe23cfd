/* Stand-in for the meeting SDK's FastClickJudge: a click within the interval after the last accepted one is a repeat. */
package com.huawei.hwmfoundation.utils;

import android.os.SystemClock;

public final class FastClickJudge {
    private static long lastClick = -1;

    private FastClickJudge() {
    }

    /** True for a repeat; otherwise the click is accepted and starts a new interval. */
    public static synchronized boolean isFastClick(int intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        long since = now - lastClick;
        if (lastClick >= 0 && since >= 0 && since < intervalMillis) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
