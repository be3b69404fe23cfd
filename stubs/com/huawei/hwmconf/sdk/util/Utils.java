/*
 * Stand-in for the meeting SDK's Utils: the application and the context resources are read from.
 * getApp() answers before init too: the process's application, from ActivityThread.
 */
package com.huawei.hwmconf.sdk.util;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import com.huawei.hwmfoundation.utils.route.HCActivityManager;

public final class Utils {
    private static Application application;

    private Utils() {
    }

    /** Called by SdkPreInit; also starts tracking the current activity. */
    public static void init(Application app) {
        application = app;
        HCActivityManager.getInstance().watch(app);
    }

    public static Application getApp() {
        Application current = ActivityThread.currentApplication();
        return current != null ? current : application;
    }

    public static Context getResContext() {
        return getApp();
    }
}
