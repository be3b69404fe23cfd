/*
 * Sends and resends conference chat text through the IM client, passing the content through the
 * sensitive-word filter before it leaves. It also adds and removes chat listeners on IMManager,
 * but only while TupConfig reports that conference chat is needed.
 */
package com.huawei.hwmprivatesdk;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmbiz.im.SensitiveWordFilter;
import com.huawei.hwmconf.sdk.model.im.IMManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfChatNotifyCallback;
import com.huawei.imsdk.ChatMessageDataModel;
import com.huawei.imsdk.HwMClient;
import com.huawei.imsdk.HwMResultCallback;
import com.huawei.imsdk.msg.chat.GroupChatAck;

public class IPrivateConfChat {
    private static final String TAG = IPrivateConfChat.class.getSimpleName();

    public ChatMessageDataModel sendIMMsg(long dataId, String content, HwMResultCallback<GroupChatAck> callback) {
        // The filtered text is what gets sent, not the caller's original content. The message
        // model comes back right away, while the outcome is reported through the callback.
        ChatMessageDataModel msg = HwMClient.getInstance().hwMSendTxtMessage(dataId, SensitiveWordFilter.ins().doFilter(content),
                30 * 1000L, false, null, callback);
        return msg;
    }

    public ChatMessageDataModel reSendIMMsg(long dataId, String content, String msgId, HwMResultCallback<GroupChatAck> callback) {
        // The caller's msgId is passed along with freshly filtered content, so a resend goes
        // through the same filter as the first send.
        ChatMessageDataModel msg = HwMClient.getInstance().hwMReSendTxtMessage(dataId, SensitiveWordFilter.ins().doFilter(content), msgId, 30 * 1000L, callback);
        return msg;
    }

    public void addConfChatNotifyCallback(IHwmPrivateConfChatNotifyCallback callback){
        // When chat is not needed, both add and remove only log. A listener added while chat was
        // enabled therefore stays registered if removal happens after it is disabled.
        if (!TupConfig.isNeedConfChat()) {
            HCLog.i(TAG, " no need conf chat not add ");
            return;
        }

        IMManager.getInstance().addListener(callback);
    }

    public void removeConfChatNotifyCallback(IHwmPrivateConfChatNotifyCallback callback){
        if (!TupConfig.isNeedConfChat()) {
            HCLog.i(TAG, " no need conf chat not remove ");
            return;
        }

        IMManager.getInstance().removeListener(callback);
    }
}
