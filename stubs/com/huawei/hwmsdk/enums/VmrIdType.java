/* Stand-in for the meeting SDK's VmrIdType enum: how a cloud meeting room's id is chosen. enumOf gives the first constant for an unknown value. */
package com.huawei.hwmsdk.enums;

public enum VmrIdType {
    RANDOM_ID(0), FIXED_ID(1);

    private final int value;

    VmrIdType(int value) {
        this.value = value;
    }

    public static VmrIdType enumOf(int value) {
        for (VmrIdType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return values()[0];
    }
}
