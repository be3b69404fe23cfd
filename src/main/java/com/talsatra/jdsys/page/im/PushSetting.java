/*
 * Front end for push setup that forwards each operation to a new TPNSPushSetting, gated by a
 * static flag. No TPNSPushSetting instance is kept, so nothing carries over between calls here.
 */
package com.talsatra.jdsys.page.im;

import com.talsatra.jdsys.BaseApplication;

public class PushSetting {
    /**
     * Static and mutable, shared by every PushSetting; setting it to false makes all four methods
     * do nothing.
     */
    public static boolean isTPNSChannel = true;
    
    public void initPush() {
        // Mode 0 is Context.MODE_PRIVATE.
        BaseApplication.instance().getSharedPreferences("TUIKIT_DEMO_SETTINGS", 0);
        if (isTPNSChannel) {
            new TPNSPushSetting().init();
        }
    }

    public void bindUserID(String userID) {
        if (isTPNSChannel) {
            new TPNSPushSetting().bindUserID(userID);
        }
    }

    public void unBindUserID(String userID) {
        if (isTPNSChannel) {
            new TPNSPushSetting().unBindUserID(userID);
        }
    }
    
    public void unInitPush() {
        if (isTPNSChannel) {
            new TPNSPushSetting().unInit();
        }
    }
}
