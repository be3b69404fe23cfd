/* Stand-in for the meeting SDK's HwmContext: runs work on the main thread. */
package com.huawei.hwmfoundation;

import android.os.Handler;
import android.os.Looper;

public final class HwmContext {
    private static final HwmContext INSTANCE = new HwmContext();

    public static HwmContext getInstance() {
        return INSTANCE;
    }

    public void runOnMainThread(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
