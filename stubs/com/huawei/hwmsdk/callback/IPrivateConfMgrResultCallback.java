/* Stand-in for the meeting SDK's IPrivateConfMgrResultCallback bridge: hands the conference manager's results to its listener list. */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfMgrResultCallback;

import java.util.concurrent.CopyOnWriteArrayList;

public class IPrivateConfMgrResultCallback extends NativeBridge<IHwmPrivateConfMgrResultCallback> {
    public IPrivateConfMgrResultCallback(CopyOnWriteArrayList<IHwmPrivateConfMgrResultCallback> listeners) {
        super(listeners);
    }
}
