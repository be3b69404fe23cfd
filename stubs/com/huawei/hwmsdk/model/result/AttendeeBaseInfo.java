/* Stand-in for the meeting SDK's AttendeeBaseInfo: one invited attendee as the engine takes it. */
package com.huawei.hwmsdk.model.result;

public class AttendeeBaseInfo {
    private final String name;
    private final String number;

    public AttendeeBaseInfo(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
