/* Stand-in for the meeting SDK's IPrivateLoginResultCallback bridge: hands login results to its listener list. */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.jni.callback.IHwmPrivateLoginResultCallback;

import java.util.concurrent.CopyOnWriteArrayList;

public class IPrivateLoginResultCallback extends NativeBridge<IHwmPrivateLoginResultCallback> {
    public IPrivateLoginResultCallback(CopyOnWriteArrayList<IHwmPrivateLoginResultCallback> listeners) {
        super(listeners);
    }
}
