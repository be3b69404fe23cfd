/* Stand-in for the meeting SDK's notification Message: title, text and icon of a foreground-service notification. */
package com.huawei.hwmfoundation.foregroundservice.entity;

public class Message {
    private final String contentTitle;
    private final String contentText;
    private final int smallIcon;

    public Message(String contentTitle, String contentText, int smallIcon) {
        this.contentTitle = contentTitle;
        this.contentText = contentText;
        this.smallIcon = smallIcon;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentText() {
        return contentText;
    }

    public int getSmallIcon() {
        return smallIcon;
    }
}
