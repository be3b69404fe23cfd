/* Stand-in for the meeting SDK's TupCallbackManager: passes each JSON message from the engine to its registered callbacks. */
package com.huawei.cloudlink.tup.callback;

import com.huawei.hwmsdk.jni.callback.IHwmPrivateJsonCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TupCallbackManager {
    private static final TupCallbackManager INSTANCE = new TupCallbackManager();

    private final List<IHwmPrivateJsonCallback> callbacks = new CopyOnWriteArrayList<>();

    public static TupCallbackManager getInstance() {
        return INSTANCE;
    }

    public void addCallback(IHwmPrivateJsonCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void trigeCallback(int msgId, String msg) {
        for (IHwmPrivateJsonCallback callback : callbacks) {
            callback.onPrivateJsonMsg(msgId, msg);
        }
    }
}
