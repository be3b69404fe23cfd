/* Stand-in for the meeting SDK's SharingStopReason enum (why a share stopped). */
package com.huawei.hwmsdk.enums;

public enum SharingStopReason {
    NETWORK_ERROR, TOKEN_SNATCHED
}
