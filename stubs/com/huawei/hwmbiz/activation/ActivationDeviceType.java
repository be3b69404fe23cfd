/* Stand-in for the meeting SDK's ActivationDeviceType enum: the room devices the app can activate. */
package com.huawei.hwmbiz.activation;

public enum ActivationDeviceType {
    SMARTROOMS, IDEAHUB
}
