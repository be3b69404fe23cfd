/*
 * Stand-in for the meeting SDK's SoInitUtils: the app ships the older, separate native libraries
 * ("old so" mode) when libhwm_conf.so is among its native libraries.
 */
package com.huawei.cloudlink.tup;

import android.content.Context;

import java.io.File;

public final class SoInitUtils {
    private SoInitUtils() {
    }

    public static boolean isUseOldSo(Context context) {
        String libDir = context.getApplicationInfo().nativeLibraryDir;
        return libDir != null && new File(libDir, "libhwm_conf.so").exists();
    }
}
