/* Stand-in for the media engine's AudioDeviceAndroid: keeps the JNI flavour and the context the engine is given. */
package com.huawei.media.audio;

import android.content.Context;

public final class AudioDeviceAndroid {
    private static int jniType;
    private static Context context;

    private AudioDeviceAndroid() {
    }

    public static void setJniType(int type) {
        jniType = type;
    }

    public static void SetContext(Context appContext) {
        context = appContext;
    }
}
