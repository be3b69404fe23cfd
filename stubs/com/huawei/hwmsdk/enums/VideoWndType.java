/* Stand-in for the meeting SDK's VideoWndType enum (local or remote video window). */
package com.huawei.hwmsdk.enums;

public enum VideoWndType {
    VIDEO_WND_LOCAL, VIDEO_WND_REMOTE
}
