/* Stand-in for the meeting SDK's CLPermissionHelper: whether the app holds a permission. */
package com.huawei.clpermission;

import android.content.Context;
import android.content.pm.PackageManager;

public final class CLPermissionHelper {
    private CLPermissionHelper() {
    }

    public static boolean hasPermissionWithPerm(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
