package com.talsatra.jdsys.page.im.utils;

import android.content.Context;
import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

/**
 * The app's IM calls: login, logout, the profile shown to chat peers, and opening a chat or a
 * call from an offline push.
 */
public class TUIUtils {

    public static void login(String userId, String userSig, V2TIMCallback callback) {
        V2TIMManager.getInstance().login(userId, userSig, callback);
    }

    public static void logout(V2TIMCallback callback) {
        V2TIMManager.getInstance().logout(callback);
    }

    public static void updateImProfile(String faceUrl, String nickName) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setFaceUrl(faceUrl);
        info.setNickname(nickName);
        V2TIMManager.getInstance().setSelfInfo(info, null);
    }

    public static void startChat(String sender, String nickname, int chatType) {
        ContactUtils.startChatActivity(sender, chatType, nickname, "");
    }

    /** Opens the chat with the caller for a call, handing on the invitation carried in content. */
    public static void startCall(String sender, String content) {
        Context context = TUIConfig.getAppContext();
        context.startActivity(new Intent(context, TUIC2CChatActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(TUIC2CChatActivity.CHAT_ID, sender)
                .putExtra(TUIC2CChatActivity.CALL, true)
                .putExtra(TUIC2CChatActivity.CALL_DATA, content));
    }
}
