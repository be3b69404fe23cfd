/* Stand-in for the meeting SDK's IHwmPrivateLoginResultCallback interface (a listener type the callers only register). */
package com.huawei.hwmsdk.jni.callback;

public interface IHwmPrivateLoginResultCallback {
}
