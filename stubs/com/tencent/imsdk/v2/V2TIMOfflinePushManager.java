/*
 * Stand-in for the Tencent IM SDK (not loadable on a JVM): hands the logged-in user's device push
 * token to IM, which keeps it for pushing messages while the user is offline.
 */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private final V2TIMManager manager;

    V2TIMOfflinePushManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        manager.setPushToken(config.token, callback);
    }
}
