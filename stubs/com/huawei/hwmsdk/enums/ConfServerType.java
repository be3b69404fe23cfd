/* Stand-in for the meeting SDK's ConfServerType enum (the media server type of a meeting). */
package com.huawei.hwmsdk.enums;

public enum ConfServerType {
    MCU, MMR
}
