/*
 * Static readers of the app label, the version name, device build fields and a device id, each
 * usable on its own. Only the id needs a ContentResolver, and it is derived, not stored.
 */
package com.talsatra.jdsys.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * App and device facts sent with a login.
 */
public class AppInfoUtils {

    public static String getAppName(Context context) {
        // loadLabel returns a CharSequence, and String.valueOf turns it into a plain string.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** "" when the package cannot be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null when the manifest sets none, so this falls back to an empty
            // string.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** A stable id for this device, made from ANDROID_ID (a random one when there is none). */
    public static String getUUID(ContentResolver resolver) {
        String androidId = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            // Without ANDROID_ID, every call produces a new random value, so two calls can differ.
            return UUID.randomUUID().toString();
        }
        // nameUUIDFromBytes is deterministic: the same ANDROID_ID always gives the same name-based
        // UUID.
        return UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
    }
}
