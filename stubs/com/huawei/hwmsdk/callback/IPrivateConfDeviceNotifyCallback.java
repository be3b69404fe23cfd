/* Stand-in for the meeting SDK's IPrivateConfDeviceNotifyCallback bridge: hands the device manager's notifications to its listener list. */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfDeviceNotifyCallback;

import java.util.concurrent.CopyOnWriteArrayList;

public class IPrivateConfDeviceNotifyCallback extends NativeBridge<IHwmPrivateConfDeviceNotifyCallback> {
    public IPrivateConfDeviceNotifyCallback(CopyOnWriteArrayList<IHwmPrivateConfDeviceNotifyCallback> listeners) {
        super(listeners);
    }
}
