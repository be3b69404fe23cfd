/* Stand-in for the meeting SDK's ConfInviteMode enum (how a participant was invited). */
package com.huawei.hwmsdk.enums;

public enum ConfInviteMode {
    CONF_INVITE_NORMAL
}
