/* Stand-in for the meeting SDK's LayoutUtil: what kind of screen and window the app runs on. */
package com.huawei.hwmfoundation.utils;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

public final class LayoutUtil {
    private static final int TABLET_MIN_DP = 600;

    private LayoutUtil() {
    }

    /** A Mate X foldable ("TAH-" models). */
    public static boolean isMatex() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) && Build.MODEL != null && Build.MODEL.startsWith("TAH-");
    }

    /** A Mate X unfolded to its large screen. */
    public static boolean isMatexLargeScreen(Context context) {
        return isMatex() && context.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_MIN_DP;
    }

    /** Running in a desktop (PC) free-form window. */
    public static boolean isUsePcfreeform(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FREEFORM_WINDOW_MANAGEMENT)
            && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PC);
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_MIN_DP;
    }

    public static boolean isTVScreen(Context context) {
        UiModeManager uiMode = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiMode != null && uiMode.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** An activity shown in a magic (parallel) window on a tablet. */
    public static boolean isUseMagicWindow(Activity activity) {
        return activity.getResources().getConfiguration().toString().contains("hwMultiwindow-magic");
    }
}
