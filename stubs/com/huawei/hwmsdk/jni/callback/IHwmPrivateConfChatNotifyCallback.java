/* Stand-in for the meeting SDK's IHwmPrivateConfChatNotifyCallback interface (a listener type the callers only register). */
package com.huawei.hwmsdk.jni.callback;

public interface IHwmPrivateConfChatNotifyCallback {
}
