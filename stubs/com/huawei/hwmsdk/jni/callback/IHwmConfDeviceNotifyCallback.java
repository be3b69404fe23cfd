/* Stand-in for the meeting SDK's IHwmConfDeviceNotifyCallback: device notifications of the public device API. */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.AudioRouteType;

public interface IHwmConfDeviceNotifyCallback {
    void onAudioRouteChanged(AudioRouteType route);

    default void onMicStateChanged(boolean isOn) {
    }
}
