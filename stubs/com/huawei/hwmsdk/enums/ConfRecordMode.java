/* Stand-in for the meeting SDK's ConfRecordMode enum: whether a meeting may be recorded. */
package com.huawei.hwmsdk.enums;

public enum ConfRecordMode {
    CONF_RECORD_DISABLE, CONF_RECORD_RECORD
}
