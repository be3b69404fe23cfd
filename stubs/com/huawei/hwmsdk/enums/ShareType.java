/* Stand-in for the meeting SDK's ShareType enum (what is being shared). */
package com.huawei.hwmsdk.enums;

public enum ShareType {
    SHARE_NONE, SHARE_SCREEN, SHARE_WHITEBOARD
}
