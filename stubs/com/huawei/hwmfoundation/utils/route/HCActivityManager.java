/*
 * Stand-in for the meeting SDK's HCActivityManager: tracks the app's current activity (the last
 * one resumed, until it is destroyed) through ActivityLifecycleCallbacks. Tracking starts with
 * watch(), which the SDK's Utils.init calls with the application.
 */
package com.huawei.hwmfoundation.utils.route;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class HCActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final HCActivityManager INSTANCE = new HCActivityManager();

    private Application watched;
    private WeakReference<Activity> current = new WeakReference<>(null);

    public static HCActivityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void watch(Application application) {
        if (application == null || application == watched) {
            return;
        }
        if (watched != null) {
            watched.unregisterActivityLifecycleCallbacks(this);
        }
        watched = application;
        current = new WeakReference<>(null);
        application.registerActivityLifecycleCallbacks(this);
    }

    public Activity getCurrentActivity() {
        return current.get();
    }

    public Activity getCurActivity() {
        return current.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
