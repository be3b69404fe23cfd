/* Stand-in for the meeting SDK's IMManager: the listeners of in-meeting chat messages. */
package com.huawei.hwmconf.sdk.model.im;

import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfChatNotifyCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IMManager {
    private static final IMManager INSTANCE = new IMManager();

    private final List<IHwmPrivateConfChatNotifyCallback> listeners = new CopyOnWriteArrayList<>();

    public static IMManager getInstance() {
        return INSTANCE;
    }

    public void addListener(IHwmPrivateConfChatNotifyCallback listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IHwmPrivateConfChatNotifyCallback listener) {
        listeners.remove(listener);
    }
}
