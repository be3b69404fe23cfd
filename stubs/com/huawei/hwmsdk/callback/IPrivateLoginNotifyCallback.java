/* Stand-in for the meeting SDK's IPrivateLoginNotifyCallback bridge: hands login notifications to its listener list. */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.jni.callback.IHwmPrivateLoginNotifyCallback;

import java.util.concurrent.CopyOnWriteArrayList;

public class IPrivateLoginNotifyCallback extends NativeBridge<IHwmPrivateLoginNotifyCallback> {
    public IPrivateLoginNotifyCallback(CopyOnWriteArrayList<IHwmPrivateLoginNotifyCallback> listeners) {
        super(listeners);
    }
}
