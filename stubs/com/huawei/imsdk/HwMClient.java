/*
 * Stand-in for the meeting SDK's IM client HwMClient. Sending needs an initialised client and some
 * text; a message that can be sent is acknowledged through its callback on the main thread, and
 * one that cannot is refused there with an error (and no message is returned).
 */
package com.huawei.imsdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.huawei.imsdk.msg.chat.GroupChatAck;

public final class HwMClient {
    private static final int ERR_NOT_READY = 1;
    private static final HwMClient INSTANCE = new HwMClient();

    private boolean initialised;

    public static HwMClient getInstance() {
        return INSTANCE;
    }

    public synchronized boolean hwMInit(Application application, int clientType, String ecsPath, boolean debug,
        int maxCacheCount) {
        initialised = application != null;
        return initialised;
    }

    public ChatMessageDataModel hwMSendTxtMessage(long dataId, String content, long timeoutMillis, boolean isPrivate,
        Object receiver, HwMResultCallback<GroupChatAck> callback) {
        return send(content, callback);
    }

    public ChatMessageDataModel hwMReSendTxtMessage(long dataId, String content, String msgId, long timeoutMillis,
        HwMResultCallback<GroupChatAck> callback) {
        return send(msgId == null ? null : content, callback);
    }

    private synchronized ChatMessageDataModel send(String content, HwMResultCallback<GroupChatAck> callback) {
        boolean ok = initialised && content != null && !content.isEmpty();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (ok) {
                    callback.onSuccess(new GroupChatAck());
                } else {
                    callback.onFailed(ERR_NOT_READY, "IM client not initialised or nothing to send");
                }
            });
        }
        return ok ? new ChatMessageDataModel() : null;
    }
}
