/* Stand-in for the meeting SDK's AssetsUtil: copies the key-management (KMC) files shipped in assets/kmc to a folder. */
package com.huawei.hwmfoundation.utils;

import android.content.Context;

import com.huawei.hwmlogger.HCLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class AssetsUtil {
    private static final String KMC_DIR = "kmc";

    private AssetsUtil() {
    }

    public static void copyKmcFile(Context context, String destDir) {
        try {
            String[] names = context.getAssets().list(KMC_DIR);
            for (String name : names == null ? new String[0] : names) {
                try (InputStream in = context.getAssets().open(KMC_DIR + "/" + name)) {
                    Files.copy(in, new File(destDir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            HCLog.e("AssetsUtil", "copyKmcFile: " + e);
        }
    }
}
