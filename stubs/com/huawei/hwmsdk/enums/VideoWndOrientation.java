/* Stand-in for the meeting SDK's VideoWndOrientation enum (the orientation of a video window). */
package com.huawei.hwmsdk.enums;

public enum VideoWndOrientation {
    VIDEO_WND_LANDSCAPE, VIDEO_WND_PORTRAIT
}
