/* Stand-in for the meeting SDK's AttendeeModel: an attendee in the UI, turned into the engine's AttendeeBaseInfo. */
package com.huawei.hwmconf.sdk.model.conf.entity;

import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;

import java.util.ArrayList;
import java.util.List;

public class AttendeeModel {
    private final String name;
    private final String number;

    public AttendeeModel(String name, String number) {
        this.name = name;
        this.number = number;
    }

    /** null for null. */
    public static List<AttendeeBaseInfo> transform(List<AttendeeModel> attendees) {
        if (attendees == null) {
            return null;
        }
        List<AttendeeBaseInfo> infos = new ArrayList<>();
        for (AttendeeModel attendee : attendees) {
            infos.add(new AttendeeBaseInfo(attendee.name, attendee.number));
        }
        return infos;
    }
}
