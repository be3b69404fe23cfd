/* Stand-in for the media engine's video JNIBridge: keeps the JNI flavour (0 RTC library, 1 built-in engine). */
package com.huawei.media.video;

public final class JNIBridge {
    private static int jniType;

    private JNIBridge() {
    }

    public static void setJniType(int type) {
        jniType = type;
    }
}
