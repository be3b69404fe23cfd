/* Stand-in for the meeting SDK's IPrivateJsonCallback bridge: hands each JSON message from the engine to its listeners. */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.jni.callback.IHwmPrivateJsonCallback;

import java.util.concurrent.CopyOnWriteArrayList;

public class IPrivateJsonCallback extends NativeBridge<IHwmPrivateJsonCallback> {
    public IPrivateJsonCallback(CopyOnWriteArrayList<IHwmPrivateJsonCallback> listeners) {
        super(listeners);
    }

    public void onPrivateJsonMsg(int msgId, String msg) {
        for (IHwmPrivateJsonCallback listener : listeners) {
            listener.onPrivateJsonMsg(msgId, msg);
        }
    }
}
