/* Stand-in for the meeting SDK's IHwmPrivateLoginNotifyCallback interface (a listener type the callers only register). */
package com.huawei.hwmsdk.jni.callback;

public interface IHwmPrivateLoginNotifyCallback {
}
