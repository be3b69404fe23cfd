/* Stand-in for the meeting SDK's DevicePerformanceLevelUtil: 0 low, 1 middle, 2 high, from cores and memory. */
package com.huawei.hwmfoundation.utils;

import android.app.ActivityManager;
import android.content.Context;

public final class DevicePerformanceLevelUtil {
    private static final long GIB = 1L << 30;

    private DevicePerformanceLevelUtil() {
    }

    public static int judgeDevicePerformanceLevel(Context context) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            manager.getMemoryInfo(memory);
        }
        int cores = Runtime.getRuntime().availableProcessors();
        if (cores >= 8 && memory.totalMem >= 6 * GIB) {
            return 2;
        }
        return cores >= 4 && memory.totalMem >= 3 * GIB ? 1 : 0;
    }
}
