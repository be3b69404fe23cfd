/* Stand-in for the meeting SDK's VideoWndDisplayMode enum (how video fills its window). */
package com.huawei.hwmsdk.enums;

public enum VideoWndDisplayMode {
    VIDEO_WND_DISPLAY_CROP, VIDEO_WND_DISPLAY_AUTO_ADAPT
}
