/* Stand-in for the meeting SDK's ConferenceType enum: a single meeting or one of a recurring series. */
package com.huawei.hwmsdk.enums;

public enum ConferenceType {
    CONF_TYPE_COMMON, CONF_TYPE_CYCLE
}
