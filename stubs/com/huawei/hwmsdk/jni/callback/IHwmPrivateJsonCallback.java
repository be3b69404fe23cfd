/* Stand-in for the meeting SDK's IHwmPrivateJsonCallback: receives the engine's JSON messages. */
package com.huawei.hwmsdk.jni.callback;

public interface IHwmPrivateJsonCallback {
    void onPrivateJsonMsg(int msgId, String msg);
}
