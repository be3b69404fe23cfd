/* Stand-in for the meeting SDK's CycleType enum: how a recurring meeting repeats. */
package com.huawei.hwmsdk.enums;

public enum CycleType {
    CYCLE_TYPE_DAY, CYCLE_TYPE_WEEK, CYCLE_TYPE_MONTH
}
