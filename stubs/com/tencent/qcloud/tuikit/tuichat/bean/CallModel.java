/* Stand-in for TUIKit's tuichat CallModel (not served): a call invitation carried by a push. */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class CallModel {
    /** Seconds the invitation stays open after it was sent. */
    public int timeout;
}
