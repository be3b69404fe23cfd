/* Stand-in for TUIKit's tuichat OfflineMessageBean (not served): the payload of an offline push. */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class OfflineMessageBean {
    public static final int REDIRECT_ACTION_CHAT = 1;
    public static final int REDIRECT_ACTION_CALL = 2;

    public int version = 1;
    public int chatType = 1;
    public int action = REDIRECT_ACTION_CHAT;
    public String sender = "";
    public String nickname = "";
    public long sendTime = 0;
    public String content = "";

    @Override
    public String toString() {
        return "OfflineMessageBean{action=" + action + ", sender='" + sender + "', nickname='" + nickname
                + "', chatType=" + chatType + ", sendTime=" + sendTime + ", content='" + content + "'}";
    }
}
