/* Stand-in for the meeting SDK's IHwmPrivateConfDeviceNotifyCallback interface (a listener type the callers only register). */
package com.huawei.hwmsdk.jni.callback;

public interface IHwmPrivateConfDeviceNotifyCallback {
}
