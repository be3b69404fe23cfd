/* Stand-in for the Tencent IM SDK (not loadable on a JVM): the logged-in user's chat with one peer. */
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    private final String userID;
    private final String showName;
    private final V2TIMMessage lastMessage;

    V2TIMConversation(String userID, String showName, V2TIMMessage lastMessage) {
        this.userID = userID;
        this.showName = showName;
        this.lastMessage = lastMessage;
    }

    public String getUserID() {
        return userID;
    }

    /** The peer's nickname, or its user id when it has none. */
    public String getShowName() {
        return showName;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
