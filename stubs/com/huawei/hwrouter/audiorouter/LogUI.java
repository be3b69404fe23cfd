/* Stand-in for the audio router's LogUI: logs through the installed IAudioRouterLogger, or android.util.Log before one is. */
package com.huawei.hwrouter.audiorouter;

import android.util.Log;

final class LogUI {
    private static IAudioRouterLogger logger;

    private LogUI() {
    }

    static void init(IAudioRouterLogger routerLogger) {
        logger = routerLogger;
    }

    static void i(String tag, String msg) {
        if (logger != null) {
            logger.i(tag, msg);
        } else {
            Log.i(tag, msg);
        }
    }

    static void e(String tag, String msg) {
        if (logger != null) {
            logger.e(tag, msg);
        } else {
            Log.e(tag, msg);
        }
    }
}
