/* Stand-in for the meeting SDK's LayoutUtil: what kind of screen and window the app runs on. */
package com.huawei.hwmfoundation.utils;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.WindowInsets;
import android.view.WindowManager;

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

    public static int getRotation(Activity activity) {
        return activity == null ? Surface.ROTATION_0 : activity.getWindowManager().getDefaultDisplay().getRotation();
    }

    public static int getDisplayRotation(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
    }

    /** Height of the display cutout (notch) over the activity's window; 0 without one or without an activity. */
    public static int getNotChHeight(Activity activity) {
        WindowInsets insets = activity == null ? null : activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    public static int dip2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
