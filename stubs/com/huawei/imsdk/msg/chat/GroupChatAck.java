/* Stand-in for the meeting SDK's GroupChatAck class (the IM server's acknowledgement of a group message). */
package com.huawei.imsdk.msg.chat;

public class GroupChatAck {
}
