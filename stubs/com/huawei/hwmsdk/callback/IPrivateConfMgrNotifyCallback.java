/* Stand-in for the meeting SDK's IPrivateConfMgrNotifyCallback bridge: hands the conference manager's notifications to its listener list. */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfMgrNotifyCallback;

import java.util.concurrent.CopyOnWriteArrayList;

public class IPrivateConfMgrNotifyCallback extends NativeBridge<IHwmPrivateConfMgrNotifyCallback> {
    public IPrivateConfMgrNotifyCallback(CopyOnWriteArrayList<IHwmPrivateConfMgrNotifyCallback> listeners) {
        super(listeners);
    }
}
