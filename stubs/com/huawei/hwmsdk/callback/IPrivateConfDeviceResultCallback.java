/* Stand-in for the meeting SDK's IPrivateConfDeviceResultCallback bridge: hands the device manager's results to its listener list. */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfDeviceResultCallback;

import java.util.concurrent.CopyOnWriteArrayList;

public class IPrivateConfDeviceResultCallback extends NativeBridge<IHwmPrivateConfDeviceResultCallback> {
    public IPrivateConfDeviceResultCallback(CopyOnWriteArrayList<IHwmPrivateConfDeviceResultCallback> listeners) {
        super(listeners);
    }
}
