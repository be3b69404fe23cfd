/* Stand-in for the meeting SDK's DeviceFoldedStateType enum (the fold state of a foldable device). */
package com.huawei.hwmsdk.enums;

public enum DeviceFoldedStateType {
    DEVICE_FOLDED_STATE_UNFOLDED, DEVICE_FOLDED_STATE_FOLDED
}
