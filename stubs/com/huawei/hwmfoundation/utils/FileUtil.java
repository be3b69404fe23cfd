/* Stand-in for the meeting SDK's FileUtil: the app's private files folder. */
package com.huawei.hwmfoundation.utils;

import android.content.Context;

public final class FileUtil {
    private FileUtil() {
    }

    public static String getFileDirPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }
}
