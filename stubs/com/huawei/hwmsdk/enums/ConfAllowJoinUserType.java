/* Stand-in for the meeting SDK's ConfAllowJoinUserType enum: who may join a meeting. enumOf gives the first constant for an unknown value. */
package com.huawei.hwmsdk.enums;

public enum ConfAllowJoinUserType {
    CONF_ALLOW_JOIN_ANYONE(0), CONF_ALLOW_JOIN_COMPANY_USER(2), CONF_ALLOW_JOIN_INVITED_USER(3);

    private final int value;

    ConfAllowJoinUserType(int value) {
        this.value = value;
    }

    public static ConfAllowJoinUserType enumOf(int value) {
        for (ConfAllowJoinUserType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return values()[0];
    }
}
