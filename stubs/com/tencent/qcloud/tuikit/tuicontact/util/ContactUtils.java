/* Stand-in for TUIKit's tuicontact ContactUtils (not served): opens the chat with a peer. */
package com.tencent.qcloud.tuikit.tuicontact.util;

import android.content.Context;
import android.content.Intent;

import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

public class ContactUtils {
    /**
     * Opens only the one-to-one page, ignoring groupType; TUIKit's also opens group chats.
     */
    public static void startChatActivity(String chatId, int chatType, String chatName, String groupType) {
        Context context = TUIConfig.getAppContext();
        context.startActivity(new Intent(context, TUIC2CChatActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(TUIC2CChatActivity.CHAT_ID, chatId)
                .putExtra(TUIC2CChatActivity.CHAT_NAME, chatName)
                .putExtra(TUIC2CChatActivity.CHAT_TYPE, chatType));
    }
}
