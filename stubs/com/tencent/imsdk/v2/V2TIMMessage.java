/* Stand-in for the Tencent IM SDK (not loadable on a JVM): a one-to-one text message. */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final String sender;
    private final String receiver;
    private final String text;
    private final long timestamp;

    V2TIMMessage(String sender, String receiver, String text, long timestamp) {
        this.sender = sender;
        this.receiver = receiver;
        this.text = text;
        this.timestamp = timestamp;
    }

    public String getSender() {
        return sender;
    }

    String getReceiver() {
        return receiver;
    }

    public String getText() {
        return text;
    }

    /** Seconds. */
    public long getTimestamp() {
        return timestamp;
    }
}
