/* Stand-in for the meeting SDK's DeviceUtil: the device's Android id, the system's app-details screen. */
package com.huawei.hwmfoundation.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    /** Settings.Secure.ANDROID_ID, "" where the device has none. */
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public static void showInstalledAppDetails(Activity activity, String packageName) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)));
    }
}
