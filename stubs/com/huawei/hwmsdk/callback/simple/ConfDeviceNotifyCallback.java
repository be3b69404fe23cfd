/* Stand-in for the meeting SDK's ConfDeviceNotifyCallback: a device listener to extend, every notification ignored by default. */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.jni.callback.IHwmConfDeviceNotifyCallback;

public class ConfDeviceNotifyCallback implements IHwmConfDeviceNotifyCallback {
    @Override
    public void onAudioRouteChanged(AudioRouteType route) {
    }
}
