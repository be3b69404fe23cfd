/* Stand-in for the meeting SDK's AutoRegisterMode enum (whether joining by verify code registers the device). */
package com.huawei.hwmsdk.enums;

public enum AutoRegisterMode {
    AUTO_REGISTER_OFF, AUTO_REGISTER_ON
}
