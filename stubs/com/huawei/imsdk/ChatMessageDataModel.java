/* Stand-in for the meeting SDK's ChatMessageDataModel class (the IM message a send returns; callers only pass it on). */
package com.huawei.imsdk;

public class ChatMessageDataModel {
}
