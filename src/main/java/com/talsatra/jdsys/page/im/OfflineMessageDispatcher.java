/*
 * parseOfflineMessage turns the ext extra of a launch intent into an OfflineMessageBean, and
 * redirect opens the chat or call it names through TUIUtils. Both return null or false rather than
 * throwing when the input is absent or unusable.
 */
package com.talsatra.jdsys.page.im;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talsatra.jdsys.page.im.utils.TUIUtils;
import com.talsatra.jdsys.utils.Logger;
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageBean;

/**
 * Reads an offline push out of a launch intent (the JSON under the extra "ext") and opens what it
 * points at.
 */
public class OfflineMessageDispatcher {
    private static final String TAG = "OfflineMessageDispatcher";

    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        if (intent == null) {
            return null;
        }
        String ext = intent.getStringExtra("ext");
        // Covers both a missing extra and an empty string.
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            return new Gson().fromJson(ext, OfflineMessageBean.class);
        } catch (JsonSyntaxException e) {
            Logger.e(TAG, "parseOfflineMessage: " + e.getMessage());
            return null;
        }
    }

    /** Opens the chat (action 1) or the call (action 2) the push points at; false when neither. */
    public static boolean redirect(OfflineMessageBean bean) {
        // Without a sender there is no chat or call to open.
        if (bean == null || TextUtils.isEmpty(bean.sender)) {
            return false;
        }
        if (bean.action == OfflineMessageBean.REDIRECT_ACTION_CHAT) {
            TUIUtils.startChat(bean.sender, bean.nickname, bean.chatType);
        } else if (bean.action == OfflineMessageBean.REDIRECT_ACTION_CALL) {
            TUIUtils.startCall(bean.sender, bean.content);
        } else {
            return false;
        }
        // Reached only after a chat or call was started.
        return true;
    }
}
