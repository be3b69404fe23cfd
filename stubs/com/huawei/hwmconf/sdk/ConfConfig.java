/* Stand-in for the meeting SDK's ConfConfig: the data conference's log folder and the screen-share frame rate. */
package com.huawei.hwmconf.sdk;

public final class ConfConfig {
    private static final int SCREEN_SHARE_FRAME_RATE = 15;

    private static String dataConfLogPath;

    private ConfConfig() {
    }

    public static void setDataConfLogPath(String path) {
        dataConfLogPath = path;
    }

    /** Frames per second sent while sharing the screen. */
    public static int getScreenShareFrameRate() {
        return SCREEN_SHARE_FRAME_RATE;
    }
}
