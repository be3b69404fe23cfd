/*
 * Stand-in for the meeting SDK's DynamicModelManager, which downloads AI models (virtual
 * background) on demand. The stand-in downloads nothing: init only logs, and the model path is ""
 * (no model).
 */
package com.huawei.hwmbiz.dynamicmodel;

import com.huawei.hwmlogger.HCLog;

public final class DynamicModelManager {
    private static final DynamicModelManager INSTANCE = new DynamicModelManager();

    public static DynamicModelManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        HCLog.i("DynamicModelManager", "init: no downloadable models");
    }

    public static String getVirtualBackgroundModelPath() {
        return "";
    }
}
