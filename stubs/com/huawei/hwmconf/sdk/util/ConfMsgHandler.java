/* Stand-in for the meeting SDK's ConfMsgHandler: the main-thread handler the meeting UI posts to, made by initUiRes. */
package com.huawei.hwmconf.sdk.util;

import android.os.Handler;
import android.os.Looper;

public final class ConfMsgHandler {
    private static final ConfMsgHandler INSTANCE = new ConfMsgHandler();

    private Handler globalHandler;

    public static ConfMsgHandler getInstance() {
        return INSTANCE;
    }

    public synchronized void initUiRes() {
        if (globalHandler == null) {
            globalHandler = new Handler(Looper.getMainLooper());
        }
    }

    public synchronized Handler getGlobalHandler() {
        return globalHandler;
    }
}
