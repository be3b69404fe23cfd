/* Stand-in for the meeting SDK's DevicePerformanceLevel enum (how capable the device is). enumOf never returns null: unknown values give the first constant. */
package com.huawei.hwmsdk.enums;

public enum DevicePerformanceLevel {
    DEVICE_PERFORMANCE_LOW(0),
    DEVICE_PERFORMANCE_MIDDLE(1),
    DEVICE_PERFORMANCE_HIGH(2);

    private final int value;

    DevicePerformanceLevel(int value) {
        this.value = value;
    }

    public static DevicePerformanceLevel enumOf(int value) {
        for (DevicePerformanceLevel item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return values()[0];
    }
}
