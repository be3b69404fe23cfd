/* Stand-in for the meeting SDK's Timezone enum: the SDK's time-zone ids (56 is Beijing). enumOf gives the first constant for an unknown value. */
package com.huawei.hwmsdk.enums;

public enum Timezone {
    TIMEZONE_GMT(0), TIMEZONE_BEIJING(56);

    private final int value;

    Timezone(int value) {
        this.value = value;
    }

    public static Timezone enumOf(int value) {
        for (Timezone item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return values()[0];
    }
}
